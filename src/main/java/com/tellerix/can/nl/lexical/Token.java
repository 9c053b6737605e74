/*
 * Immutable token whose equality, hash and string form all come from its text alone.
 */
package com.tellerix.can.nl.lexical;

import java.io.Serializable;
import java.util.Objects;

/**
 * One token of an utterance: its normalized text.
 */
public final class Token implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String text;

    public Token(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        // A null text is allowed: two tokens with null text are equal and hash to 0, and toString
        // then returns null.
        if (this == o) return true;
        return o instanceof Token && Objects.equals(text, ((Token) o).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
