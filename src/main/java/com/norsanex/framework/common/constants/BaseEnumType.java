/*
 * Contract for enums that expose a string key through getKey.
 */
package com.norsanex.framework.common.constants;

public interface BaseEnumType {
    String getKey();
}
