/*
 * Lists value data types, each carrying a label in a public, non-final name field that is separate
 * from Enum.name().
 */
package com.samsung.android.bixby.agent.tracker;

public enum LogValueDataType {
    STRING("String"),
    BOOLEAN("Boolean"),
    LONG("Long"),
    DOUBLE("Double"),
    INTEGER("Integer"),
    JSON_OBJECT("JsonObject"),
    UNDEFINED("Undefined");

    public String name;

    LogValueDataType(String name) {
        this.name = name;
    }
}
