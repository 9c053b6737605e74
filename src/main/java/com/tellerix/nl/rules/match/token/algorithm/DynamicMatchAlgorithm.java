/*
 * Finds token spans whose canonical text, with all whitespace removed, equals one of the given
 * dynamic slot values. Every span of the utterance is checked, and each hit becomes a base-score
 * TokenMatch with a null value, keyed by its start token. An empty value collection returns at
 * once without scanning the utterance.
 */
package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.vocab.CanonicalizedUtterance;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.token.TokenMatch;

import com.google.common.base.CharMatcher;

import java.util.Collection;

public class DynamicMatchAlgorithm {

    public static Multimap<Integer, TokenMatch> extract(
        final Utterance utterance,
        final MatchTarget target,
        final CanonicalizedUtterance canonicalizedUtterance,
        final Collection<String> dynamicSlotValues) {

        if (dynamicSlotValues.isEmpty()) {
            // The immutable empty multimap cannot be added to by callers, unlike the HashMultimap
            // returned on the normal path.
            return ImmutableMultimap.of();
        }

        final Multimap<Integer, TokenMatch> extracted = HashMultimap.create();
        final int tokenCount = utterance.size();

        // Checks all n(n+1)/2 spans; a 5-token utterance, for example, gives 15 lookups, each
        // building a new string.
        for (int inclusiveEnd = tokenCount - 1; inclusiveEnd >= 0; inclusiveEnd--) {
            for (int inclusiveStart = 0; inclusiveStart <= inclusiveEnd; inclusiveStart++) {

                // Removing whitespace means stored values only match if they contain no
                // whitespace; for example, canonical text "new york" becomes "newyork".
                final String normalizedPhrase = CharMatcher.whitespace().removeFrom(canonicalizedUtterance.getCanonicalTextInRange(
                    inclusiveStart,
                    inclusiveEnd));

                // The cost of this test depends on the collection passed in: a hash-based Set
                // looks the phrase up directly, while a List scans its elements.
                if (dynamicSlotValues.contains(normalizedPhrase)) {
                    extracted.put(
                        inclusiveStart,
                        new TokenMatch(
                            inclusiveStart,
                            inclusiveEnd,
                            Constants.BASE_SCORE,
                            utterance,
                            target,
                            DynamicMatchNullSupplier.INSTANCE));
                }
            }
        }

        return extracted;
    }


}
