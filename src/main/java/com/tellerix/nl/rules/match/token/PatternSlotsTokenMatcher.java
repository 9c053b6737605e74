/*
 * Returns the token matches of a pattern-slot target that start at a given utterance offset.
 * Matches are computed once per target and then served from a cache. On a cache miss, match runs
 * the trie algorithm over the patterns registered under the target's name and stores the resulting
 * position-keyed multimap in the cache. Every call, first or later, then reads only the entries
 * for the requested offset.
 */
package com.tellerix.nl.rules.match.token;

import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.PatternSlotsTrieMatchAlgorithm;

import java.util.Collection;

public class PatternSlotsTokenMatcher
implements TokenMatcher
{
    private static final long serialVersionUID = 480471571457258860L;

    /**
     * The class declares no instance fields, so this one shared instance can serve every call.
     */
    private static final TokenMatcher INSTANCE = new PatternSlotsTokenMatcher();

    public static TokenMatcher getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Collection<TokenMatch> match(final Utterance utterance, final int offset,
                                        final MatchTarget matchTarget, final Slots slots, final Slots patternSlots,
                                        final DynamicSlots dynamicSlots, final Cache cache, final RNLUStore rnluStore)
    {
        final String name = matchTarget.getName();
        // The cache is keyed by matchTarget only, so the first call extracts matches for every
        // start position in the utterance and later calls just read that map.
        Multimap<Integer, TokenMatch> tokenMatches = cache.getSpecificTokenMatches(matchTarget);
        if (tokenMatches == null)
        {
            // The patterns are looked up by the target's name, so targets with the same name use
            // the same trie.
            tokenMatches = PatternSlotsTrieMatchAlgorithm.extract(utterance, matchTarget, 0, patternSlots.getPatterns(name), slots, patternSlots, cache, rnluStore);
            cache.setSpecificTokenMatches(matchTarget, tokenMatches);
        }

        return tokenMatches.get(offset);
    }
}
