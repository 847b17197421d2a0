/*
 * Class-level @APILog target. call appends "!" or throws IllegalStateException on null, giving the
 * logging test one success and one failure.
 */
package com.norsanex.framework.app;

import com.norsanex.framework.annotation.APILog;

@APILog
public class ApiSample {

	public String call(String arg) {
		if (arg == null) {
			throw new IllegalStateException("no arg");
		}
		return arg + "!";
	}
}
