package com.norsanex.framework.util;

/**
 * Spring's StringUtils (isEmpty, trimAllWhitespace, tokenizeToStringArray) plus isNotEmpty.
 */
public abstract class StringUtils extends org.springframework.util.StringUtils {

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
