package com.samsung.bixby.epdss.search.common;

import java.util.Objects;

/**
 * A pair of strings used as a map key, e.g. two phonemes of a substitution score or a language and
 * a field name.
 */
public final class StringPairKey {
    private final String first;
    private final String second;

    private StringPairKey(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static StringPairKey of(String first, String second) {
        return new StringPairKey(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringPairKey)) return false;
        StringPairKey other = (StringPairKey) o;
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
