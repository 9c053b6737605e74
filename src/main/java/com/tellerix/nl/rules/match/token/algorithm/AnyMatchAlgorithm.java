package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.token.TokenMatch;

/**
 * Returns a multimap whose keys are all the pairs of tokens from all start tokens.
 */
public class AnyMatchAlgorithm {

    private static final double scorePenalty = 0.9;

    /**
     * Extract all possible match ranges.
     * <p>
     * For a 10-token utterance, e.g. 1 2 3 4 5 6 7 8 9 10, the returned multimap will have the following pairs:
     * <table>
     *     <thead><tr><th>Key</th><th>Values</th></tr></thead>
     *     <tbody>
     *     <tr><td>0</td><td>{00,01,02,03,04,05,06,07,08,09}</td></tr>
     *     <tr><td>1</td><td>{11,12,13,14,15,16,17,18,19}</td></tr>
     *     <tr><td>2</td><td>{22,23,24,25,26,27,28,29}</td></tr>
     *     <tr><td>3</td><td>{33,34,35,36,37,38,39}</td></tr>
     *     <tr><td>4</td><td>{44,45,46,47,48,49}</td></tr>
     *     <tr><td>5</td><td>{55,56,57,58,59}</td></tr>
     *     <tr><td>6</td><td>{66,67,68,69}</td></tr>
     *     <tr><td>7</td><td>{77,78,79}</td></tr>
     *     <tr><td>8</td><td>{88,89}</td></tr>
     *     <tr><td>9</td><td>{99}</td></tr>
     *     </tbody>
     * </table>
     * The format of the name of the above map's values is <tt>inclusiveStart + inclusiveEnd</tt>.
     *
     * @param utterance the utterance from which to extract tokens
     * @param target    the node to which the match is targeted
     * @return the extracted matches from <code>utterance</code> to be matched against <code>target</code>
     */
    public static Multimap<Integer, TokenMatch> extract(
        final Utterance utterance,
        final MatchTarget target) {

        // Every span is produced, n*(n+1)/2 matches for n tokens, so 55 for 10 tokens; an empty
        // utterance gives an empty multimap.
        final Multimap<Integer, TokenMatch> extracted = HashMultimap.create();

        for (int inclusiveStart = 0; inclusiveStart < utterance.size(); inclusiveStart++) {
            for (int inclusiveEnd = inclusiveStart; inclusiveEnd < utterance.size(); inclusiveEnd++) {
                // Spans score 0, below the BASE_SCORE used by the other algorithms, and supply a
                // null value.
                extracted.put(
                    inclusiveStart,
                    new TokenMatch(
                        inclusiveStart,
                        inclusiveEnd,
                        0,
                        utterance,
                        target,
                        AnyMatchNullSupplier.INSTANCE));
            }
        }

        return extracted;
    }
}
