/*
 * Matches date-time range nodes by handing a DateTimeRangeAlgorithm to CoreSlotsTokenMatcher,
 * which does the extraction and caching. Regex slots and dynamic slots are not used.
 */
package com.tellerix.nl.rules.match.token;

import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.DateTimeRangeAlgorithm;

import java.util.Collection;

public class DateTimeRangeTokenMatcher implements TokenMatcher {
	private static final long serialVersionUID = 8992492710280936426L;

	private static final TokenMatcher INSTANCE = new DateTimeRangeTokenMatcher();

	public static TokenMatcher getInstance() {
		return INSTANCE;
	}

	@Override
	public Collection<TokenMatch> match(Utterance utterance, int startIndex, MatchTarget node, Slots staticSlots, Slots regexSlots, DynamicSlots dynamicSlots, Cache cache, RNLUStore matchStore) {
		// A new algorithm object is made on every call, but its extract runs only when the cache
		// has no entry.
		return CoreSlotsTokenMatcher.match(utterance, startIndex, node, staticSlots, cache, new DateTimeRangeAlgorithm(), matchStore);
	}
}
