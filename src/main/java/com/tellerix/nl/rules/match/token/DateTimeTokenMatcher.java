/*
 * Matches date-time nodes by handing a DateTimeAlgorithm to CoreSlotsTokenMatcher, which does the
 * extraction and caching. Regex slots and dynamic slots are not used.
 */
package com.tellerix.nl.rules.match.token;

import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.DateTimeAlgorithm;

import java.util.Collection;

public class DateTimeTokenMatcher implements TokenMatcher {
	private static final long serialVersionUID = -2878232460892659317L;

	private static final TokenMatcher INSTANCE = new DateTimeTokenMatcher();

	public static TokenMatcher getInstance() {
		return INSTANCE;
	}

	@Override
	public Collection<TokenMatch> match(Utterance utterance, int startIndex, MatchTarget node, Slots staticSlots, Slots slotRegexes, DynamicSlots dynamicSlots, Cache cache, RNLUStore matchStore) {
		// The algorithm object is created on every call, but extraction happens only when the
		// cache has no entry.
		return CoreSlotsTokenMatcher.match(utterance, startIndex, node, staticSlots, cache, new DateTimeAlgorithm(), matchStore);
	}
}
