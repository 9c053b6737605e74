/*
 * Matches literal words at the given start index by calling LiteralMatchAlgorithm directly on
 * every call. Nothing is cached, and the slots, cache and store arguments are not used.
 */
package com.tellerix.nl.rules.match.token;

import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.LiteralMatchAlgorithm;

import java.util.Collection;

public class LiteralTokenMatcher implements TokenMatcher {
	private static final long serialVersionUID = -9164970012275751L;

	private static final TokenMatcher INSTANCE = new LiteralTokenMatcher();

	public static TokenMatcher getInstance() {
		return INSTANCE;
	}

	@Override
	public Collection<TokenMatch> match(Utterance utterance, int startIndex, MatchTarget node, Slots staticSlots, Slots slotRegexes, DynamicSlots dynamicSlots, Cache cache, RNLUStore matchStore) {
		// Unlike the other matchers, this does no whole-utterance extraction; only the given start
		// index is examined.
		return LiteralMatchAlgorithm.extract(utterance, startIndex, node);
	}
}
