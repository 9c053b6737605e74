/*
 * Sets up the greedy ICU tokenizer for Arabic. Tokens made only of the listed punctuation are
 * insignificant. Other tokens keep their text, adjust changes nothing, and one two-word wake
 * phrase is passed in.
 */
package com.tellerix.can.nl.lexical.ar;

import com.google.common.collect.ImmutableList;
import com.tellerix.can.nl.lexical.GreedyICUTokenizer;
import com.tellerix.util.StandardLocale;

import com.google.common.base.CharMatcher;

import java.util.List;

public class ArabicTokenizer extends GreedyICUTokenizer {

    private static final CharMatcher INSIGNIFICANT_PUNCTUATION = CharMatcher.anyOf("¡¿!?,.-/:&(){}[]");

    private static final int CURRENT_VERSION = 1;

    private static final GreedyICUTokenizer.Normalizer NORMALIZER = new GreedyICUTokenizer.Normalizer() {
        @Override
        public boolean isSignificant(String token) {
            // matchesAllOf is also true for an empty token, so empty strings count as
            // insignificant; "?!" is insignificant while "a?" is not.
            return !INSIGNIFICANT_PUNCTUATION.matchesAllOf(token);
        }

        @Override
        public String normalize(String token) {
            return token;
        }
    };

    private static final List<List<String>> WAKEWORDS = ImmutableList.of(ImmutableList.of("Hi", "Bixby"));

    public ArabicTokenizer() {
        super(StandardLocale.ARABIC, NORMALIZER, WAKEWORDS);
    }

    @Override
    protected void adjust(WorkingUtterance working) {
        // no adjustments for Arabic
    }

    @Override
    public int version() {
        return CURRENT_VERSION;
    }
}
