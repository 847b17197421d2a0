/*
 * Wraps an SLF4J logger, looked up by name or class, in a new CommonLogger on every call.
 */
package com.norsanex.framework.module.log;

import org.slf4j.LoggerFactory;

public class CommonLoggerFactory {
	public static CommonLogger getLogger(String name){
		return new CommonLogger(LoggerFactory.getLogger(name));
	}
	
	public static CommonLogger getLogger(Class<?> clazz){
		return new CommonLogger(LoggerFactory.getLogger(clazz));
	}
}
