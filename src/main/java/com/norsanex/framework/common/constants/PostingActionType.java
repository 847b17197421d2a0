/*
 * Enumerates posting action codes in two groups, multi-character type keys and one-character flag
 * keys, each paired with a Korean label. A static key-to-label map, filled once from every
 * constant at class initialization, backs the static lookups, and setValue edits only that map.
 * The nested TypeHandler registers the enum with MyBatis through the shared EnumTypeHandler base.
 */
package com.norsanex.framework.common.constants;

import com.norsanex.framework.common.mybatis.EnumTypeHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.ibatis.type.MappedTypes;

/**
 * 작업구분 (Type) <br/>
 * 작업구분 (Flag)<br/>
 *
 */
public enum PostingActionType implements BaseEnumType {

    ACTION_TYPE_LIKE("PO00LIKE", "좋아요"),
    ACTION_TYPE_PICK("PO00PICK", "채택"),
    ACTION_TYPE_BOOKMARK("PO00BOOK", "즐겨찾기"),
    ACTION_TYPE_RECOMMAND("PO00RECD", "추천"),
    ACTION_TYPE_TAG("PO00TAG_", "태그"),
    ACTION_TYPE_PASSWORD("PO00PASS", "포스팅의 패스워드"),
    ACTION_TYPE_INSERT("PO00INS_", "포스팅 등록"),
    ACTION_TYPE_UPDATE("PO00MOD_", "포스팅 수정"),
    ACTION_TYPE_DELETE("PO00DEL_", "포스팅 삭제"),
    ACTION_TYPE_CUSTOM1("PO00CUS1", "커스텀1"),
    ACTION_TYPE_CUSTOM2("PO00CUS2", "커스텀2"),
    ACTION_TYPE_CUSTOM3("PO00CUS3", "커스텀3"),
    ACTION_TYPE_CUSTOM4("PO00CUS4", "커스텀4"),
    ACTION_TYPE_CUSTOM5("PO00CUS5", "커스텀5"),

    ACTION_FLAG_INSERT("I", "생성"),
    ACTION_FLAG_UPDATE("U", "업데이트"),
    ACTION_FLAG_DELETE("D", "삭제"),
    ACTION_FLAG_CANCEL("C", "취소"),
    ACTION_FLAG_CUSTOM1("1", "커스텀1"),
    ACTION_FLAG_CUSTOM2("2", "커스텀2"),
    ACTION_FLAG_CUSTOM3("3", "커스텀3");

    private static final Map<String, String> itemToValue = new HashMap<String, String>();

    static {
        for (PostingActionType value : values()) {
            itemToValue.put(value.getKey(), value.getValue());
        }
    }

    /**
     * Returns "" for an unknown or null key; the two-argument overload lets the caller pick the
     * fallback.
     */
    public static String getValue(String key) {
        if (itemToValue.containsKey(key)) {
            return itemToValue.get(key);
        } else {
            return "";
        }
    }

    /**
     * Only relabels keys already present, and only in the map, so the instance getValue() keeps
     * returning the constructor label.
     */
    public static void setValue(String key, String value) {
        if (itemToValue.containsKey(key)) {
            itemToValue.put(key, value);
        }
    }

    public static String getValue(String key, String defaultVal) {
        if (itemToValue.containsKey(key)) {
            return itemToValue.get(key);
        } else {
            return defaultVal;
        }
    }

    /**
     * Linear scan over labels; 커스텀1 to 커스텀3 each label both a type and a flag, so for those the
     * returned key depends on HashMap iteration order. No match gives "".
     */
    public static String getKey(String value) {
        String key = "";
        for (Iterator<Map.Entry<String, String>> it = itemToValue.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getValue().equals(value)) {
                key = entry.getKey();
                break;
            }
        }
        return key;
    }

    private String key;
    private String value;

    PostingActionType(String key, String value) {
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

    @MappedTypes(PostingActionType.class)
    public static class TypeHandler extends EnumTypeHandler<PostingActionType> {
        public TypeHandler() {
            super(PostingActionType.class);
        }
    }
}
