/*
 * Shared lookup for slot types that an algorithm of type CoreSlotsTrieMatchAlgorithm extracts. The
 * algorithm runs once over the whole utterance for each node type and attribute set, using the
 * static slot rules for that type. The result is cached and then read back by start index.
 */
package com.tellerix.nl.rules.match.token;

import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.NodeType;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.CoreSlotsTrieMatchAlgorithm;

import java.util.Collection;

class CoreSlotsTokenMatcher {
	public static final Collection<TokenMatch> match(Utterance utterance, int startIndex, MatchTarget node, Slots staticSlots, Cache cache, CoreSlotsTrieMatchAlgorithm algorithm, RNLUStore matchStore) {
		NodeType nodeType = node.getType();
		// Attributes are part of the key, so nodes of one type with different attributes get
		// separate cache entries.
		Multimap<Integer, TokenMatch> tokenMatches = cache.getGeneralTokenMatches(nodeType, node.getAttributes());
		if (tokenMatches == null) {
			tokenMatches = algorithm.extract(utterance, node, staticSlots.getRules(nodeType), staticSlots, cache, matchStore);
			cache.setGeneralTokenMatches(nodeType, node.getAttributes(), tokenMatches);
		}

		// Guava's Multimap.get returns an empty collection for a start index with no match, never
		// null.
		return tokenMatches.get(startIndex);
	}
}
