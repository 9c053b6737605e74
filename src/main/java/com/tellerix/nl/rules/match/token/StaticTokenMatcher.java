/*
 * Matches static-slot targets by computing every vocabulary match in the utterance once per target
 * and cache, then handing back only the matches that begin at the requested token. On a cache
 * miss, match builds the canonicalized utterance through the interface's cached default method,
 * looks up the vocabulary trie for the target's node type, and runs StaticMatchAlgorithm over the
 * whole utterance. The result is stored in the cache under the target so that later calls for
 * other start indices reuse it.
 */
package com.tellerix.nl.rules.match.token;

import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.NodeType;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.StaticMatchAlgorithm;

import java.util.Collection;

/**
 * Performs exact string matching between the utterance and the words in the specified static slot.
 */
public class StaticTokenMatcher implements TokenMatcher {

    private static final long serialVersionUID = 8295874353936048339L;

    /**
     * Holds no state, so the single shared instance returned by getInstance serves every
     * static-slot target.
     */
    private static final TokenMatcher INSTANCE = new StaticTokenMatcher();

    /**
     * Returns an instance of this class.
     *
     * @return TokenMatcher
     */
    public static TokenMatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public Collection<TokenMatch> match(final Utterance utterance,
                                        final int fromIndex,
                                        final MatchTarget target,
                                        final Slots slots,
                                        final Slots vocab,
                                        final DynamicSlots dynamicSlots,
                                        final Cache cache,
                                        final RNLUStore nodeStore) {
        final NodeType nodeType = target.getType();

        // A null result means no matches have yet been computed for this target in this cache.
        Multimap<Integer, TokenMatch> specificTokenMatches = cache.getSpecificTokenMatches(target);

        if (specificTokenMatches == null) {
            // Extracts matches for all start indices at once, not just fromIndex, which is what
            // makes caching the whole multimap worthwhile.
            specificTokenMatches = StaticMatchAlgorithm.extract(
                    utterance,
                    this.getCanonicalizedUtterance(utterance, cache),
                    target,
                    vocab.getVocab(nodeType));

            cache.setSpecificTokenMatches(target, specificTokenMatches);
        }

        // Guava's Multimap.get returns an empty collection, not null, when no match starts at
        // fromIndex; the collection is a view backed by the cached multimap.
        return specificTokenMatches.get(fromIndex);
    }

}
