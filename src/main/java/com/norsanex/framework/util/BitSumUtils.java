package com.norsanex.framework.util;

public abstract class BitSumUtils {

    /**
     * @param value 值 
     * @param field 标识
     * @Description 与运算, 是否包含标识位
     * @return boolean
     */
    public static boolean getCheck(int value, int field) {
        // True if any bit of field is set in value: 6 with 2 is true, 4 with 3 false, field 0
        // never.
        if ((value & field) != 0)
            return true;
        return false;
    }

    /**
     * @param value 值 
     * @param field 标识
     * @Description 与运算, 是否包含标识位
     * @return boolean
     */
    public static boolean getCheck(long value, long field) {
        if ((value & field) != 0)
            return true;
        return false;
    }
    
}
