/*
 * Copies an object's properties into a string map by reflection: for each field declared on the
 * object's runtime class (inherited fields are not included), it builds a "get" plus
 * capitalized-name getter, invokes it and stores String.valueOf of the result, so a null value
 * becomes "null". The mapping overload renames keys through mappingMap and skips unmapped fields.
 */
package com.norsanex.framework.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 속성유틸리티 클라스
 * Object <-> Map
 */
public abstract class InfoPropertyUtils {

	/**
	 * 속성객체를 mapping정보에 기초하여 Map으로 변환
	 *
	 * @param prop
	 * @param mappingMap
	 * @return
	 */
	public static Map<String, String> objectToMap(Object prop, Map<String, String> mappingMap) {
		Class c = prop.getClass();
		Field[] declaredFields = c.getDeclaredFields();

		Map<String, String> result = new HashMap<>();

		for(Field field : declaredFields) {
			String attributeName = mappingMap.get(field.getName());

			// Fields mapped to null or to the text "null" are left out of the result.
			if("null".equals(attributeName) || attributeName == null) {
				continue;
			}

			String fieldName = field.getName();
			String getterMethodName = new StringBuilder("get").append(fieldName.substring(0, 1).toUpperCase()).append(fieldName.substring(1, fieldName.length())).toString();

			Method getter = null;
			try {
				// getMethod finds only public getters taking no arguments; a missing getter or one
				// that throws is skipped silently, as is any field whose getter does not use the
				// "get" prefix.
				getter = c.getMethod(getterMethodName);
				Object value = getter.invoke(prop);
				result.put(attributeName, String.valueOf(value));
			} catch(Exception e) {}
		}

		return result;
	}

	/**
	 * 같은 이름을 기초로 속성객체를 Map으로 변환
	 *
	 * @param prop
	 * @return
	 */
	public static Map<String, String> objectToMap(Object prop) {
		Class c = prop.getClass();
		Field[] declaredFields = c.getDeclaredFields();

		Map<String, String> result = new HashMap<>();

		for(Field field : declaredFields ) {

			String attributeName = field.getName();

			if("null".equals(attributeName) || attributeName == null) {
				continue;
			}

			String fieldName = field.getName();
			String getterMethodName = new StringBuilder("get").append(fieldName.substring(0, 1).toUpperCase()).append(fieldName.substring(1, fieldName.length())).toString();

			Method getter = null;

			try {
				getter = c.getMethod(getterMethodName);
				Object value = getter.invoke(prop);
				result.put(attributeName, String.valueOf(value));
			} catch(Exception e) { }
		}

		return result;
	}

}
