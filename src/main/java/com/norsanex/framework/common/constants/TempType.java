/*
 * Three save states keyed S, T and D, each with a Korean label, plus a nested type handler that
 * @MappedTypes binds to TempType for MyBatis via the shared EnumTypeHandler base.
 */
package com.norsanex.framework.common.constants;

import com.norsanex.framework.common.mybatis.EnumTypeHandler;

import org.apache.ibatis.type.MappedTypes;

public enum TempType implements BaseEnumType {

    SYSTEM_AUTO_SAVE("S", "시스템 자동저장"),
    TEMP("T", "임시저장"),
    DONE("D", "완료");

    private String key;
    private String value;

    TempType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @MappedTypes(TempType.class)
    public static class TypeHandler extends EnumTypeHandler<TempType> {
        public TypeHandler() {
            super(TempType.class);
        }
    }
}
