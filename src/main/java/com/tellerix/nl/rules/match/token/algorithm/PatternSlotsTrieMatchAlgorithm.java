/*
 * Scans every span of an utterance from a start position, asks a trie whether the span matches,
 * and records one TokenMatch for each matching span. The results are keyed by the span's first
 * position. The outer loop moves the end position down and the inner loop moves the start position
 * up.
 */
package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.MatchResult;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.pattern.Trie;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.util.collect.MultiMapWrapper;

import java.util.List;

public class PatternSlotsTrieMatchAlgorithm
{
    public static final Multimap<Integer, TokenMatch> extract(final Utterance utterance, final MatchTarget matchTarget, final int offset, final Trie trie, final Slots slots,
                                                              final Slots patternSlots, final Cache cache, final RNLUStore rnluStore)
    {
        // For each start position, longer spans are added before shorter ones

        final Multimap<Integer, TokenMatch> bestTokenMatches = new MultiMapWrapper<>();

        // With size 3 and offset 0, spans are tried as (0,2),(1,2),(2,2),(0,1),(1,1),(0,0), so key
        // 0 receives (0,2), then (0,1), then (0,0). An empty utterance skips the loop and yields
        // an empty map.
        for (int lastPosition = utterance.size() - 1; lastPosition >= offset; --lastPosition)
        {
            for (int firstPosition = offset; firstPosition <= lastPosition; ++firstPosition)
            {
                // The end argument is exclusive, hence lastPosition + 1. This costs n(n+1)/2 trie
                // calls for n positions.
                final List<MatchResult> listMatchResult = trie.match(utterance, firstPosition, lastPosition + 1, slots, patternSlots, null, cache, rnluStore);
                if (!listMatchResult.isEmpty())
                {
                    final MatchResult bestMatch = listMatchResult.get(0);
                    // Only the first trie result's sub-matches are kept, with a fixed score of 100
                    // and an inclusive last position.
                    bestTokenMatches.put(firstPosition, new TokenMatch(firstPosition, lastPosition, 100, utterance, matchTarget, () -> null, bestMatch.getTokenMatches()));
                }
            }
        }

        return bestTokenMatches;
    }
}
