/*
 * Carries @WEBLog on the method rather than the class; call appends "!" or throws
 * IllegalStateException on null.
 */
package com.norsanex.framework.app;

import com.norsanex.framework.annotation.WEBLog;
import org.springframework.stereotype.Component;

@Component
public class WebSample {

	@WEBLog
	public String call(String arg) {
		if (arg == null) {
			throw new IllegalStateException("no arg");
		}
		return arg + "!";
	}
}
