/*
 * Wraps a scope name as a value object. any and none return shared instances, while from builds a
 * new one on each call. Equality compares only the name, so from("any") equals any() even though
 * they are different objects.
 */
package com.tellerix.nl.rules.parse.grammar;

import java.io.Serializable;
import java.util.Objects;

/**
 * The context an utterance is matched in: any, none or a label's own name.
 */
public final class UtteranceScope implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final UtteranceScope ANY = new UtteranceScope("any");
    private static final UtteranceScope NONE = new UtteranceScope("none");

    private final String value;

    private UtteranceScope(String value) {
        this.value = value;
    }

    public static UtteranceScope from(String value) {
        return new UtteranceScope(value);
    }

    public static UtteranceScope any() {
        return ANY;
    }

    public static UtteranceScope none() {
        return NONE;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compare with equals, not ==, since from never returns the shared constants.
        return o instanceof UtteranceScope && Objects.equals(value, ((UtteranceScope) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
