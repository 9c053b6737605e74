/*
 * MatchState records one partial path through the pattern trie: a label and rule, a stack of token
 * matches in utterance order, their summed score, and the index where the next token must start.
 * Trie.match extends a path with withTokenMatch, which returns a new state with a copied stack, so
 * each sibling branch owns its own stack. popTokenMatch instead changes the state in place,
 * undoing the newest token and moving the next index back to where that token began.
 */
package com.tellerix.nl.rules.match.pattern;

import com.google.common.collect.ImmutableList;
import com.tellerix.can.nl.capsule.ClassificationLabel;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.nl.rules.parse.node.Rule;
import com.tellerix.util.StringUtils;

import java.util.List;
import java.util.Stack;

public class MatchState {
	/**
	 * Shared instance with no tokens, zero score and next index 0; getUnhandledMatch returns it.
	 */
	private static final MatchState UNMATCHED = forIndex(0);

	private final String label;
	private final Rule rule;
	private final Stack<TokenMatch> tokenMatches;
	private int score;
	private int lastMatchIndex;

	private MatchState(String label, Rule rule, Stack<TokenMatch> tokenMatches, int score, int lastMatchIndex) {
		this.label = label;
		this.rule = rule;
		this.tokenMatches = tokenMatches;
		this.score = score;
		this.lastMatchIndex = lastMatchIndex;
	}

	static MatchState forIndex(int nextMatchIndex) {
		// A fresh state takes the unhandled label's name and an empty rule, and withTokenMatch
		// passes both on unchanged.
		return new MatchState(ClassificationLabel.unhandled().name(), Rule.empty(), new Stack<>(), 0, nextMatchIndex);
	}

	public static MatchState getUnhandledMatch() {
		return UNMATCHED;
	}


	public String getLabel() { return label; }

	int getLastMatchIndex() {
		return lastMatchIndex;
	}

	public Rule getRule() {
		return rule;
	}

	public int getScore() {
		return score;
	}

	public List<TokenMatch> getTokenMatches() {
		// The copy keeps the stack's insertion order, oldest token first, and callers cannot
		// change the internal stack through it.
		return ImmutableList.copyOf(tokenMatches);
	}

	void popTokenMatch() {
		// On an empty stack this is a no-op, so score and lastMatchIndex keep their values.
		if (tokenMatches.isEmpty()) {
			return;
		}

		TokenMatch tokenMatch = tokenMatches.pop();
		score -= tokenMatch.getScore();
		// Rolls the next index back to the popped token's start: a token spanning 2 to 5 moves
		// lastMatchIndex from 5 back to 2.
		lastMatchIndex = tokenMatch.getStartIndex();
	}

	@Override
	public String toString() {
		return String.format("MatchState{ %s[%d] :: %s : %d }",
			label,
			score,
			StringUtils.join(tokenMatches, " "),
			lastMatchIndex);
	}

	MatchState withTokenMatch(TokenMatch tokenMatch) {
		// Builds a new stack instead of pushing onto the existing one, so this state is untouched
		// and every branch built from it gets an independent stack.
		Stack<TokenMatch> updatedTokenMatches = new Stack<>();
		tokenMatches.forEach(updatedTokenMatches::push);
		updatedTokenMatches.push(tokenMatch);
		// Scores add up: a state scoring 3 extended by a token scoring 2 gives 5, and the next
		// token must start at this token's exclusive end.
		return new MatchState(
			label,
			rule,
			updatedTokenMatches,
			score + tokenMatch.getScore(),
			tokenMatch.getExclusiveEndIndex());
	}
}
