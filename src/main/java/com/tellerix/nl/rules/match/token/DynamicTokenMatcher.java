/*
 * Matches nodes whose candidate values come from the dynamic slots passed in with each request.
 * The match is computed from the utterance, its canonicalized form and the value list found under
 * the node's name. It is cached per specific node rather than per type, because each node's name
 * selects a different list.
 */
package com.tellerix.nl.rules.match.token;

import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.DynamicMatchAlgorithm;

import java.util.Collection;

public class DynamicTokenMatcher implements TokenMatcher {
	private static final long serialVersionUID = 1171106751956959021L;

	private static final TokenMatcher INSTANCE = new DynamicTokenMatcher();

	public static TokenMatcher getInstance() {
		return INSTANCE;
	}

	@Override
	public Collection<TokenMatch> match(Utterance utterance, int startIndex, MatchTarget node, Slots staticSlots, Slots regexSlots, DynamicSlots dynamicSlots, Cache cache, RNLUStore store) {
		Multimap<Integer, TokenMatch> tokenMatches = cache.getSpecificTokenMatches(node);
		if (tokenMatches == null) {
			// Runs only on a cache miss; the canonicalized utterance is taken through the same
			// cache.
			tokenMatches = DynamicMatchAlgorithm.extract(utterance, node, getCanonicalizedUtterance(utterance, cache), dynamicSlots.getValue(node.getName()));
			cache.setSpecificTokenMatches(node, tokenMatches);
		}

		// Returns the spans that start at startIndex; the multimap gives an empty collection where
		// none start.
		return tokenMatches.get(startIndex);
	}
}
