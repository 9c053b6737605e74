/*
 * Converts the numeric spans recognized for the utterance's locale into base-score TokenMatches
 * keyed by their start token. Each match carries the recognized number as its value, formatted as
 * a string.
 */
package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.lexical.LocaleNumerics;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.token.TokenMatch;

import java.util.Collection;

public class NumericMatchAlgorithm {

    private NumericMatchAlgorithm() {
        // Static utility, not instantiable
    }

    public static Multimap<Integer, TokenMatch> extract(final Utterance utterance, final MatchTarget target) {

        // The recognizer is chosen by the utterance's locale, so the same text can yield different
        // spans in different locales.
        final Collection<LocaleNumerics.NumericSpan> newResults =
            LocaleNumerics.getFor(utterance.getLocale()).recognize(utterance);
        final Multimap<Integer, TokenMatch> extracted = HashMultimap.create();

        for (final LocaleNumerics.NumericSpan numericSpan : newResults) {
            // The span's end is used as the inclusive last token of the match. toString runs only
            // when the value is first read, and TokenMatch memoizes the result.
            extracted.put(numericSpan.start(),
                new TokenMatch(
                numericSpan.start(),
                numericSpan.end(),
                Constants.BASE_SCORE,
                utterance,
                target,
                () -> numericSpan.number().toString()));
        }

        return extracted;
    }
}
