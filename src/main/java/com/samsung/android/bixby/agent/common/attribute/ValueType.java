/*
 * Lists the kinds of value a CapabilityAttribute can declare, with UNKNOWN as the default.
 */
package com.samsung.android.bixby.agent.common.attribute;

public enum ValueType {
    BOOLEAN,
    INTEGER,
    JSON_OBJECT,
    NUMBER,
    STRING,
    STRING_ARRAY,
    UNKNOWN
}
