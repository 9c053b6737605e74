/*
 * Attribute-free marker returned for slot kinds that take no attributes, exposed as one shared
 * instance that reports itself empty.
 */
package com.tellerix.nl.rules.match.token.attribute;

import java.io.Serializable;
import java.util.Objects;

public class EmptyTokenAttribute extends TokenAttribute implements Serializable {

    private static final long serialVersionUID = -8462968134919846808L;

    private static final EmptyTokenAttribute INSTANCE = new EmptyTokenAttribute();

    private EmptyTokenAttribute() {
    }

    public static TokenAttribute getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any instance of this exact class is equal, so copies made by Java deserialization still
        // match the shared instance; hashCode returns a constant to agree.
        if (o == null || getClass() != o.getClass()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public String toString() {
        return "";
    }
}
