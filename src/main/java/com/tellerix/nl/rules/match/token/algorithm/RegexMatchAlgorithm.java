/*
 * Runs each regex over the utterance's original text and converts each character-level hit into a
 * token span. The span runs from the token holding the hit's first character to the token holding
 * its last character. Each span is stored as a base-score, null-valued match keyed by its start
 * token.
 */
package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.token.TokenMatch;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexMatchAlgorithm {

    private RegexMatchAlgorithm() {
        // Static utility, not instantiable
    }

    public static Multimap<Integer, TokenMatch> extract(
        final Utterance utterance,
        final MatchTarget matchTarget,
        final Set<String> patterns) {

        final Multimap<Integer, TokenMatch> extracted = HashMultimap.create();

        for (final String pattern : patterns) {
            // Patterns are compiled again on every call; an invalid pattern throws
            // PatternSyntaxException and aborts the whole extraction.
            final Pattern compiled = Pattern.compile(pattern);
            final Matcher matcher = compiled.matcher(utterance.getOriginalText());

            while (matcher.find()) {
                final int startIndex = utterance.getTokenAt(matcher.start());
                // Matcher.end is one past the last matched character, so subtracting 1 gives the
                // offset of the last character.
                final int inclusiveEndIndex = utterance.getTokenAt(matcher.end() - 1);
                // A result of -1 from getTokenAt marks an offset that maps to no token, and the
                // hit is skipped.
                if (startIndex != -1 && inclusiveEndIndex != -1) {
                    // Hits from different patterns that cover the same tokens are equal matches,
                    // so the HashMultimap keeps only one.
                    extracted.put(
                        startIndex,
                        new TokenMatch(
                            startIndex,
                            inclusiveEndIndex,
                            Constants.BASE_SCORE,
                            utterance,
                            matchTarget,
                            RegexMatchNullSupplier.INSTANCE));
                }
            }
        }

        return extracted;
    }
}
