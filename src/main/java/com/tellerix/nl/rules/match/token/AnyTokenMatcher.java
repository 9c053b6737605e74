/*
 * Matches a wildcard span of words. AnyMatchAlgorithm computes the spans for every start index
 * once per cache and stores them under the node type with a null attribute key, so all such nodes
 * share one extraction. Each call then keeps only the spans at index i whose word count lies
 * within the node's minimum and maximum.
 */
package com.tellerix.nl.rules.match.token;

import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.AnyMatchAlgorithm;
import com.tellerix.nl.rules.match.token.attribute.AnyTokenAttribute;

import java.util.Collection;
import java.util.stream.Collectors;

public class AnyTokenMatcher implements TokenMatcher {
	private static final long serialVersionUID = 480471821457258860L;

	private static final TokenMatcher INSTANCE = new AnyTokenMatcher();

	public static TokenMatcher getInstance() {
		return INSTANCE;
	}

	@Override
	public Collection<TokenMatch> match(Utterance utterance, int i, MatchTarget target, Slots staticSlots, Slots regexSlots, DynamicSlots dynamicSlots, Cache cache, RNLUStore store) {
		// The null attribute key is possible because the cached spans do not depend on any node's
		// word limits; the limits are applied after the lookup.
		Multimap<Integer, TokenMatch> tokenMatches = cache.getGeneralTokenMatches(target.getType(), null);
		AnyTokenAttribute attributes = (AnyTokenAttribute) target.getAttributes();
		if (tokenMatches == null) {
			tokenMatches = AnyMatchAlgorithm.extract(utterance, target);
			cache.setGeneralTokenMatches(target.getType(), null, tokenMatches);
		}

		int minWords = attributes.getMinWords();
		int maxWords = attributes.getMaxWords();

		return tokenMatches.get(i).stream()
			.filter(tm -> {
				// Word count is end minus start: a span from 2 to 5 covers 3 words and passes when
				// the minimum is 1 and the maximum is 3, since both bounds are inclusive.
				int diff = tm.getExclusiveEndIndex() - tm.getStartIndex();
				return diff >= minWords && diff <= maxWords;
			}).collect(Collectors.toList());
	}
}
