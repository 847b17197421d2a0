package com.norsanex.framework.module.log;

import org.slf4j.MDC;

/**
 * Log context over SLF4J's MDC, so the logger's layout writes the values, e.g. %X{APIName}.
 */
public class LogContext {

	public static String get(String key) {
		return MDC.get(key);
	}

	/**
	 * Stores the value's text; null is stored as null.
	 */
	public static void put(String key, Object value) {
		MDC.put(key, value == null ? null : value.toString());
	}
}
