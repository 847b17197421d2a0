package com.norsanex.framework.common;

import java.lang.reflect.Method;

import org.springframework.cache.interceptor.KeyGenerator;

public class CacheKeyGenerator  implements KeyGenerator {

    @Override
    public Object generate(Object target, Method method, Object... params) {
        return generateKey(method, params);
    }

    /**
     * A method with no arguments is keyed by its name alone. The target is ignored.
     */
    public static Object generateKey(Method method, Object... params) {
        if(params.length == 0){
            return method.getName();
        }

        // The key compares the method and its arguments, so argument sets with equal hashes keep apart.
        return new CustomCacheKey(method, params);
    }

}
