/*
 * Value kinds for tracking events; TrackingEvent switches on these constants to parse values and
 * choose defaults.
 */
package com.samsung.android.bixby.agent.tracker;

public enum LogValueType {
    STRING("String"),
    BOOLEAN("Boolean"),
    LONG("Long"),
    DOUBLE("Double"),
    INTEGER("Integer"),
    JSON_OBJECT("JsonObject"),
    UNDEFINED("Undefined");

    String name;

    LogValueType(String name) {
        this.name = name;
    }
}
