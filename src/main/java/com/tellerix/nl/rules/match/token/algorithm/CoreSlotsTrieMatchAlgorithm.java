/*
 * Finds every token span that a pattern trie accepts and returns a match for each span, keyed by
 * its start token. extract queries the trie once per span, passing the same Slots as both its slot
 * and vocabulary arguments and no dynamic slots. Each accepted span becomes a base-score
 * TokenMatch with a null value. DateTimeAlgorithm, DateTimeRangeAlgorithm and DurationAlgorithm
 * are empty subclasses that reuse this logic unchanged.
 */
package com.tellerix.nl.rules.match.token.algorithm;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.pattern.Trie;
import com.tellerix.nl.rules.match.token.TokenMatch;

public class CoreSlotsTrieMatchAlgorithm {

    CoreSlotsTrieMatchAlgorithm() {
        // Package-private; instances are created through subclasses
    }

    public final Multimap<Integer, TokenMatch> extract(
        final Utterance utterance,
        final MatchTarget matchTarget,
        final Trie trie,
        final Slots slotId2Slot,
        final Cache cache,
        final RNLUStore store) {

        final Multimap<Integer, TokenMatch> extracted = HashMultimap.create();
        final int size = utterance.size();

        // Visits all n(n+1)/2 spans; for example, a 4-token utterance gives 10 trie queries. The
        // visiting order does not change the result, because a HashMultimap has no order.
        for (int end = size - 1; end >= 0; end--) {
            for (int start = 0; start <= end; start++) {

                // The trie receives end + 1, one past the span's last token, and only whether its
                // result is empty matters here.
                final boolean isMatch = !trie.match(
                    utterance,
                    start,
                    end + 1,
                    slotId2Slot,
                    slotId2Slot,
                    null,
                    cache,
                    store)
                    .isEmpty();
                if (isMatch) {
                    // Every value is null, so repeated matches of the same span and target are
                    // equal and are stored only once by the HashMultimap.
                    extracted.put(
                        start,
                        new TokenMatch(
                            start,
                            end,
                            Constants.BASE_SCORE,
                            utterance,
                            matchTarget,
                            CoreSlotsTrieNullSupplier.INSTANCE));
                }
            }
        }

        return extracted;
    }

}
