/*
 * Holds two values in public final fields, made only through the static factory. Equality and hash
 * compare both fields with null-aware checks, so pairs with equal parts match as map keys or set
 * members.
 */
package com.tellerix.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * An immutable pair of two values.
 */
public final class Pair<A, B> implements Serializable {
    private static final long serialVersionUID = 1L;

    public final A first;
    public final B second;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check ignores type arguments, so any Pair with equal parts matches.
        if (!(o instanceof Pair)) return false;
        Pair<?, ?> other = (Pair<?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
