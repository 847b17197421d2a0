/*
 * Static guards that throw BLORuntimeException with the given message when a check fails; the
 * names describe the failing condition, so isTrue throws on true and isNull throws on null.
 */
package com.norsanex.framework.util;

import com.norsanex.framework.exception.BLORuntimeException;

import java.util.Collection;

public abstract class AssertUtils {

    /**
     * 表达式不能为true
     * @param expression
     * @param message
     */
    public static void isTrue(boolean expression, String message) {
        if (expression)
            throw new BLORuntimeException(message);
    }

    /**
     * 不能为null
     * @param obj
     * @param message
     */
    public static void isNull(Object obj, String message) {
        if (obj == null)
            throw new BLORuntimeException(message);
    }
    
    /**
     * 字符串不能为空
     * @param expression
     * @param message
     */
    public static void isEmpty(String expression, String message) {
        // Strings and collections are checked through the isEmpty helpers of StringUtils and
        // CollectionUtils from this same package.
        if (StringUtils.isEmpty(expression))
            throw new BLORuntimeException(message);
    }
    
    /**
     * 集合不能为空
     * @param expression
     * @param message
     */
    public static void isEmpty(Collection<?> expression, String message) {
        if (CollectionUtils.isEmpty(expression))
            throw new BLORuntimeException(message);
    }
        
    public static void message(String message){
        // Throws unconditionally, for callers that have already decided to fail.
        throw new BLORuntimeException(message);
    }
    
}
