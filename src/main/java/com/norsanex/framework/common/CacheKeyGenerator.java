package com.norsanex.framework.common;

import java.lang.reflect.Method;

import org.springframework.cache.interceptor.KeyGenerator;

public class CacheKeyGenerator  implements KeyGenerator {

    @Override
    public String generate(Object target, Method method, Object... params) {
        return generateKey(method, params);
    }

    /**
     * A method with no arguments is keyed by its name alone. The target is ignored.
     */
    public static String generateKey(Method method, Object... params) {
        if(params.length == 0){
            return method.getName();
        }

        // The key is the decimal hash, so argument sets with equal hashes share one cache entry.
        return new CustomCacheKey(method, params).hashCode() +"";
    }

}
