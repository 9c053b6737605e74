/*
 * Matches nodes against regular expressions taken from the regex slots. The patterns listed for
 * the node's type under its id are collected into a set, which removes duplicates, and run over
 * the utterance once. The result is cached per specific node, and later calls read it by start
 * index.
 */
package com.tellerix.nl.rules.match.token;

import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.RegexMatchAlgorithm;

import java.util.Collection;
import java.util.HashSet;

public class RegexTokenMatcher implements TokenMatcher {
	private static final long serialVersionUID = -5798834554447006862L;

	private static final TokenMatcher INSTANCE = new RegexTokenMatcher();

	public static TokenMatcher getInstance() {
		return INSTANCE;
	}

	@Override
	public Collection<TokenMatch> match(Utterance utterance, int startIndex, MatchTarget node, Slots staticSlots, Slots slotRegexes, DynamicSlots dynamicSlots, Cache cache, RNLUStore matchStore) {
		// The cache is keyed by the node itself, since two nodes of one type can carry different
		// ids and therefore different patterns.
		Multimap<Integer, TokenMatch> tokenMatches = cache.getSpecificTokenMatches(node);
		if (tokenMatches == null) {
			Multimap<String, String> regexes = slotRegexes.getRegexes(node.getType());
			// An id with no patterns gets an empty collection from the multimap, so an empty set
			// is passed.
			tokenMatches = RegexMatchAlgorithm.extract(utterance, node, new HashSet<>(regexes.get(node.getId())));
			cache.setSpecificTokenMatches(node, tokenMatches);
		}

		return tokenMatches.get(startIndex);
	}
}
