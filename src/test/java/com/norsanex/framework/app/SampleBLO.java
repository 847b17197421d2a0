/*
 * As a @BLO class, its call is logged by the BusinessAPI aspect; it appends "!" or throws
 * IllegalStateException on null.
 */
package com.norsanex.framework.app;

import com.norsanex.framework.annotation.BLO;

@BLO
public class SampleBLO {

	public String call(String arg) {
		if (arg == null) {
			throw new IllegalStateException("no arg");
		}
		return arg + "!";
	}
}
