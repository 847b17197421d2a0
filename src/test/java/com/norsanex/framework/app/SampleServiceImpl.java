/*
 * Plain @Component with no log annotation, yet the test expects its call to be logged on the
 * ServiceAPI logger.
 */
package com.norsanex.framework.app;

import org.springframework.stereotype.Component;

@Component
public class SampleServiceImpl {

	public String call(String arg) {
		if (arg == null) {
			throw new IllegalStateException("no arg");
		}
		return arg + "!";
	}
}
