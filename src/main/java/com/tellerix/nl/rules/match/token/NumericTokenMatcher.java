/*
 * Matches numbers within a range. NumericMatchAlgorithm extracts numeric spans once per cache and
 * stores them under the node type with a null attribute key, so all numeric nodes share them. Each
 * call filters the spans at the start index by the node's inclusive minimum and maximum and by its
 * number type.
 */
package com.tellerix.nl.rules.match.token;

import com.google.common.collect.Multimap;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.algorithm.NumericMatchAlgorithm;
import com.tellerix.nl.rules.match.token.attribute.NumericTokenAttribute;

import com.google.common.math.DoubleMath;

import java.util.Collection;
import java.util.stream.Collectors;

public class NumericTokenMatcher implements TokenMatcher {
	private static final long serialVersionUID = 518001804145584248L;

	private static final TokenMatcher INSTANCE = new NumericTokenMatcher();

	public static TokenMatcher getInstance() {
		return INSTANCE;
	}

	@Override
	public Collection<TokenMatch> match(Utterance utterance, int startIndex, MatchTarget node, Slots staticSlots, Slots slotRegexes, DynamicSlots dynamicSlots, Cache cache, RNLUStore matchStore) {
		Multimap<Integer, TokenMatch> tokenMatches = cache.getGeneralTokenMatches(node.getType(), null);
		// The attributes are read for every call, and are needed for the filter even when the
		// spans come from the cache.
		NumericTokenAttribute attributes = (NumericTokenAttribute) node.getAttributes();
		if (tokenMatches == null) {
			tokenMatches = NumericMatchAlgorithm.extract(utterance, node);
			cache.setGeneralTokenMatches(node.getType(), null, tokenMatches);
		}

		final double min = attributes.getMinRange();
		final double max = attributes.getMaxRange();
		final NumericTokenAttribute.Type type = attributes.getType();

		return tokenMatches.get(startIndex).stream()
			.filter(tokenMatch -> {
				// Each match's value text is parsed as a double; with a minimum of 1 and a maximum
				// of 10, both 1 and 10 pass while 10.5 fails.
				double value = Double.parseDouble(tokenMatch.getValue());
				if (value < min || value > max) return false;

				// integer and whole types only accept values without a fractional part
				if (type != NumericTokenAttribute.Type.integer && type != NumericTokenAttribute.Type.whole) {
					// Types other than integer and whole stop after the range check, so 2.5 passes
					// for them.
					return true;
				}
				// For integer and whole, 3.0 passes and 2.5 is rejected.
				return DoubleMath.isMathematicalInteger(value);
			})
			.collect(Collectors.toList());
	}
}
