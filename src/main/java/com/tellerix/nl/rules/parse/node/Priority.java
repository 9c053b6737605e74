/*
 * Immutable pair of an id and a number. Equality and hashing use both fields, so from("default",
 * 0) equals getDefault(). toString writes the same "id@value" form the lines are read in:
 * from("high", 1) prints "high@1".
 */
package com.tellerix.nl.rules.parse.node;

import java.io.Serializable;
import java.util.Objects;

/**
 * A named rule priority read from "id@value" lines; a lower value wins.
 */
public final class Priority implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Shared fallback with value 0; Rule substitutes it when given a null priority.
     */
    private static final Priority DEFAULT = new Priority("default", 0);

    private final String id;
    private final int value;

    private Priority(String id, int value) {
        this.id = id;
        this.value = value;
    }

    public static Priority getDefault() {
        return DEFAULT;
    }

    public static Priority from(String id, int value) {
        return new Priority(id, value);
    }

    public String getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Priority)) return false;
        Priority other = (Priority) o;
        // Two priorities with the same value but different ids are unequal.
        return value == other.value && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value);
    }

    @Override
    public String toString() {
        return id + "@" + value;
    }
}
