/*
 * Finds vocabulary terms for the target's id whose keys occur in the canonical utterance, starting
 * at a token and ending exactly at a token's last character. For each start token, the trie
 * returns every stored key that is a prefix of the canonical text from that token onward. The
 * key's length then fixes the character where the match ends, and that character must close a
 * token. Each term under a surviving key whose name equals the target id becomes a match. Its
 * value is the term's symbol, or the matched original text when the symbol is a default one.
 */
package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.vocab.CanonicalizedUtterance;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.data.VocabReader;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.util.collect.RadixStringMultitrie;

import java.util.Map;
import java.util.Set;

public class StaticMatchAlgorithm {

    private StaticMatchAlgorithm() {
        // Static utility, not instantiable
    }

    public static Multimap<Integer, TokenMatch> extract(
        final Utterance utterance,
        final CanonicalizedUtterance canonicalizedUtterance,
        final MatchTarget matchTarget,
        final RadixStringMultitrie<Slots.VocabTerm> noteId2TermTrie) {

        final Multimap<Integer, TokenMatch> extracted = HashMultimap.create();
        final int size = utterance.size();

        for (int inclusiveStart = 0; inclusiveStart < size; inclusiveStart++) {
            for (final Map.Entry<String, Set<Slots.VocabTerm>> prefixMatch : noteId2TermTrie.getIfPrefix(
                canonicalizedUtterance.getCanonicalTextStarting(inclusiveStart))
                .entrySet()) {

                final String canonicalText = prefixMatch.getKey();
                final Set<Slots.VocabTerm> wordVector = prefixMatch.getValue();
                // For example, if the start token begins at character 6 and the key is "new york"
                // (length 8), the match ends at character 6 + 8 - 1 = 13.
                final int inclusiveEnd = canonicalizedUtterance.getTokenStartIndex(inclusiveStart)
                    + canonicalText.length() - 1;
                final int matchingTokenIndex = canonicalizedUtterance.getTokenAt(inclusiveEnd);

                // This rejects keys that end inside a token. For example, if the token "newark"
                // spans characters 6 to 11, the key "new" ends at 8, not 11, and is dropped.
                if (matchingTokenIndex >= 0 && canonicalizedUtterance.getTokenEndIndex(matchingTokenIndex)
                    == inclusiveEnd) {

                    for (final Slots.VocabTerm term : wordVector) {
                        // One key can hold terms from several slots; only terms whose name equals
                        // the target's id produce matches.
                        if (term.name().equals(matchTarget.getId())) {
                            // inclusiveStart changes as the loop runs, so the lambda needs this
                            // effectively final copy.
                            final int matchStart = inclusiveStart;
                            final TokenMatch match = new TokenMatch(
                                inclusiveStart,
                                matchingTokenIndex,
                                Constants.BASE_SCORE,
                                utterance,
                                matchTarget,
                                () -> {
                                    // The symbol is resolved only when the match's value is first
                                    // read, and TokenMatch memoizes it after that.
                                    final String symbol = term.symbol();
                                    /* A default symbol is replaced with the matched original text */
                                    return VocabReader.isDefaultSymbol(symbol)
                                           ? utterance.getOriginalTextInRange(matchStart, matchingTokenIndex)
                                           : symbol;
                                });
                            // Matches are keyed by start token, which is the index that
                            // StaticTokenMatcher looks up later.
                            extracted.put(inclusiveStart, match);
                        }
                    }
                }
            }
        }

        return extracted;
    }

}
