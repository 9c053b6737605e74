/*
 * Holds one rule match: the label, the rule, a total score, and the list of token matches that
 * produced it. The from factory copies the token matches already gathered in a MatchState, appends
 * the final token match, and sums the two scores. The single UNMATCHED instance mirrors
 * MatchState's unhandled match, and RulesModel returns it when nothing matched. Equality and
 * hashing use label, rule and token matches, but not score.
 */
package com.tellerix.nl.rules;

import com.google.common.collect.ImmutableList;
import com.tellerix.nl.rules.match.pattern.MatchState;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.nl.rules.parse.node.Rule;
import com.tellerix.util.StringUtils;

import java.util.List;
import java.util.Objects;

public class MatchResult {
	/**
	 * Built once when the class loads from MatchState's unhandled match, so getUnhandledMatch
	 * returns this same instance on every call.
	 */
	private static final MatchResult UNMATCHED = new MatchResult(
			MatchState.getUnhandledMatch().getLabel(),
			MatchState.getUnhandledMatch().getRule(),
			MatchState.getUnhandledMatch().getScore(),
			ImmutableList.copyOf(MatchState.getUnhandledMatch().getTokenMatches())
	);

	private final String label;
	private final Rule rule;
	private final int score;
	private final ImmutableList<TokenMatch> tokenMatches;

	private MatchResult(final String label, final Rule rule, final int score, final ImmutableList<TokenMatch> tokenMatches) {
		this.label = label;
		this.rule = rule;
		this.score = score;
		this.tokenMatches = tokenMatches;
	}

	public static MatchResult from(final String label, final Rule rule, final TokenMatch tokenMatch, final MatchState matchState) {
		final ImmutableList.Builder<TokenMatch> tokenMatchBuilder = ImmutableList.builder();
		tokenMatchBuilder.addAll(matchState.getTokenMatches());
		tokenMatchBuilder.add(tokenMatch);

		// The state's matches come first and the new token match is last. Example: a state scoring
		// 5 plus a token match scoring 3 gives a result with score 8.
		return new MatchResult(label, rule, matchState.getScore() + tokenMatch.getScore(), tokenMatchBuilder.build());
	}

	public static MatchResult getUnhandledMatch() {
		return UNMATCHED;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final MatchResult that = (MatchResult) o;

		// Score is left out, so two results that differ only in score are equal; hashCode uses the
		// same three fields to stay consistent with this.
		return Objects.equals(label, that.label) &&
				Objects.equals(rule, that.rule) &&
				Objects.equals(tokenMatches, that.tokenMatches);
	}

	public String getLabel() {
		return label;
	}

	public Rule getRule() {
		return rule;
	}

	public int getScore() {
		return score;
	}

	public List<TokenMatch> getTokenMatches() {
		return tokenMatches;
	}

	@Override
	public int hashCode() {
		return Objects.hash(label, rule, tokenMatches);
	}

	@Override
	public String toString() {
		return String.format("MatchResult{%s,%s :: %s}", label, rule, StringUtils.join(tokenMatches, " "));
	}
}
