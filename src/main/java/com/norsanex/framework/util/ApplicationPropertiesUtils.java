package com.norsanex.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads application.properties from the classpath once; without the file every value is absent.
 */
public abstract class ApplicationPropertiesUtils {

	private static final Properties properties = new Properties();

	static {
		try (InputStream in = ApplicationPropertiesUtils.class.getClassLoader().getResourceAsStream("application.properties")) {
			if (in != null) {
				properties.load(in);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getValue(String key) {
		return properties.getProperty(key);
	}

	/**
	 * An absent value gives 0.
	 */
	public static int getIntValue(String key) {
		String value = getValue(key);
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	/**
	 * An absent value gives false.
	 */
	public static boolean getBooleanValue(String key) {
		return Boolean.parseBoolean(getValue(key));
	}
}
