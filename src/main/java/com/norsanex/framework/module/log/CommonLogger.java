package com.norsanex.framework.module.log;

import org.slf4j.Logger;
import org.slf4j.ext.LoggerWrapper;

/**
 * Passing LoggerWrapper's class name, where the logging calls run, lets backends report the real caller.
 */
public class CommonLogger extends LoggerWrapper implements Logger {
	private static final String FQCN=LoggerWrapper.class.getName();
	
	public CommonLogger(Logger logger) {
		super(logger,FQCN);
	}
}
