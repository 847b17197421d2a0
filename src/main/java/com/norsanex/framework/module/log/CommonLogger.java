package com.norsanex.framework.module.log;

import org.slf4j.Logger;
import org.slf4j.ext.LoggerWrapper;

/**
 * Passing its own class name lets backends report the real caller, not this wrapper.
 */
public class CommonLogger extends LoggerWrapper implements Logger {
	private static final String BL=CommonLogger.class.getName();
	
	public CommonLogger(Logger logger) {
		super(logger,BL);
	}
}
