package com.norsanex.framework.common;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Cache key of a method and its arguments; arrays among the arguments are compared deeply.
 */
public class CustomCacheKey {

	private final Method method;

	private final Object[] params;

	public CustomCacheKey(Method method, Object... params) {
		this.method = method;
		this.params = params;
	}

	@Override
	public int hashCode() {
		return 31 * method.hashCode() + Arrays.deepHashCode(params);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CustomCacheKey)) {
			return false;
		}
		CustomCacheKey other = (CustomCacheKey) obj;
		return method.equals(other.method) && Arrays.deepEquals(params, other.params);
	}
}
