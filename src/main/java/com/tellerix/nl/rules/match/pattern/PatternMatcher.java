/*
 * Classifies an utterance by matching it against one pattern trie per utterance scope. train
 * builds each scope's trie in parallel from that scope's training data and stores it in a
 * concurrent map. classify matches the whole utterance, from index 0 to its size, against the trie
 * for the context's scope. It falls back to the trie for the any scope only when that first match
 * returns nothing. domain joins the labels known to all the tries.
 */
package com.tellerix.nl.rules.match.pattern;

import com.google.common.collect.Maps;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.MatchResult;
import com.tellerix.nl.rules.RulesContext;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.parse.grammar.TrainingData;
import com.tellerix.nl.rules.parse.grammar.UtteranceScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class PatternMatcher implements Serializable {
	private static final long serialVersionUID = 5345295782488980468L;

	/**
	 * Filled once by train and only read afterwards.
	 */
	private final Map<UtteranceScope, Trie> patternSets;

	private PatternMatcher(Map<UtteranceScope, Trie> patternSets) {
		this.patternSets = patternSets;
	}

	private List<MatchResult> getPatternMatches(Utterance utterance, Slots staticSlots, Slots regexes, DynamicSlots dynamicSlots, Cache cache, UtteranceScope scope, RNLUStore matchStore) {
		// A scope with no trie gives an empty mutable list rather than an error, which lets
		// classify go on to its fallback.
		return patternSets.containsKey(scope)
			? patternSets.get(scope).match(utterance, 0, utterance.size(), staticSlots, regexes, dynamicSlots, cache, matchStore)
			: new ArrayList<>();
	}

	public static PatternMatcher train(TrainingData trainingData, RNLUStore matchStore) {
		// A concurrent map is needed because the parallel stream below puts entries from several
		// threads at once.
		Map<UtteranceScope, Trie> map = Maps.newConcurrentMap();
		Set<UtteranceScope> scopes = trainingData.getScopes();
		scopes.parallelStream().forEach(scope -> {
			Trie pattern = Trie.build(trainingData.forScope(scope), matchStore);
			map.put(scope, pattern);
		});

		return new PatternMatcher(map);
	}

	public List<MatchResult> classify(Utterance utterance, RulesContext ctx, Slots staticSlots, Slots regexes, DynamicSlots dynamicSlots, Cache cache, RNLUStore matchStore) {
		UtteranceScope utteranceScope = ctx.getUtteranceScope();
		List<MatchResult> matches = getPatternMatches(utterance, staticSlots, regexes, dynamicSlots, cache, utteranceScope, matchStore);

		// Results for the context's scope take precedence; the any-scope trie is asked only when
		// they are empty, so the two result sets are never mixed.
		if (matches.isEmpty()) {
			matches = getPatternMatches(utterance, staticSlots, regexes, dynamicSlots, cache, UtteranceScope.any(), matchStore);
		}

		return matches;
	}

	public Set<String> domain() {
		// Union of labels across scopes; a label used in several scopes appears once.
		return patternSets.values().stream().flatMap(trie -> trie.getDomain().stream()).collect(Collectors.toSet());
	}
}
