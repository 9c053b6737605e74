package com.tellerix.nl.rules.match.token;

import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.RulesUtils;
import com.tellerix.nl.rules.match.node.MatchTarget;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.List;
import java.util.Objects;

/**
 * Represents the match of some set of indexed tokens of an utterance to a {@link MatchTarget}, _e.g._ a specific token,
 * inclusive token range, slot, etc.  This value is returned by {@link TokenMatcher} instances in their match tests.
 */
public class TokenMatch {
    /**
     * Start index of token match
     */
    private final int startIndex;
    /**
     * End index of the token match when the range is inclusive
     */
    private final int inclusiveEndIndex;
    /**
     * End index of the token match when the range is converted to an exclusive range
     */
    private final int exclusiveEndIndex;
    /**
     * Score assigned to this particular token match
     */
    private final int score;
    /**
     * MatchTarget reference that this token match pertains to
     */
    private final MatchTarget matchTarget;
    /**
     * Value derived by this match (_e.g._ value supplied by the match operation, such as the resolved numeric value)
     */
    private final Supplier<String> value;
    /**
     * Derived value from the utterance stored in tokens spanning the indices derived
     * by the current token match
     */
    private final Supplier<String> utteranceMatch;

    /**
     * Creates a new instance.
     *
     * @param startIndex         the index of the first token of this match in the utterance
     * @param inclusiveEndIndex  the index of the last token of this match in the utterance
     * @param score              the score of this match
     * @param utterance          the utterance being matched against
     * @param matchTarget        the rule target to which this match was made
     * @param suppliedMatchValue supplies the value matched against the target
     */
    public TokenMatch(
        final int startIndex,
        final int inclusiveEndIndex,
        final int score,
        final Utterance utterance,
        final MatchTarget matchTarget,
        final Supplier<String> suppliedMatchValue) {

        // The end index is inclusive: a single-token match has startIndex equal to
        // inclusiveEndIndex.
        this.startIndex = startIndex;
        this.inclusiveEndIndex = inclusiveEndIndex;
        // Stored as a half-open end for equality, hashing and printing; a match of tokens 2 to 4
        // has inclusive end 4 and exclusive end 5.
        this.exclusiveEndIndex = inclusiveEndIndex + 1;
        this.score = score;
        this.matchTarget = matchTarget;
        this.value = Suppliers.memoize(suppliedMatchValue::get);
        /* The matched original text is computed lazily, only when requested */
        this.utteranceMatch = Suppliers.memoize(() -> utterance.getOriginalTextInRange(startIndex, inclusiveEndIndex));
    }

    /**
     * A match of a whole pattern. The token matches found inside the pattern are not kept, since
     * nothing reads them from the pattern's match.
     */
    public TokenMatch(
        final int startIndex,
        final int inclusiveEndIndex,
        final int score,
        final Utterance utterance,
        final MatchTarget matchTarget,
        final Supplier<String> suppliedMatchValue,
        final List<TokenMatch> patternTokenMatches) {
        this(startIndex, inclusiveEndIndex, score, utterance, matchTarget, suppliedMatchValue);
    }

    /**
     * Score and utterance text take no part in equality, so matches with the same range, target
     * and value are equal even when their scores differ.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        final TokenMatch tokenMatch = (TokenMatch) other;
        return this.startIndex == tokenMatch.startIndex
               && this.exclusiveEndIndex == tokenMatch.exclusiveEndIndex
               && Objects.equals(this.matchTarget, tokenMatch.matchTarget)
               && Objects.equals(this.value.get(), tokenMatch.value.get());
    }

    /**
     * @return BIO tag of the matched utterance text for the match target
     */
    public String getBIO() {
        // Built from the original text of the matched range, not the canonical form.
        return RulesUtils.getSlotBIO(this.utteranceMatch.get(), this.matchTarget);
    }

    /**
     * @return the current exclusive end index
     */
    public int getExclusiveEndIndex() {
        return this.exclusiveEndIndex;
    }

    /**
     * @return the current inclusive end index
     */
    public int getInclusiveEndIndex() {
        return this.inclusiveEndIndex;
    }

    /**
     * @return the current MatchTarget
     */
    public MatchTarget getMatchTarget() {
        return this.matchTarget;
    }

    /**
     * @return the score for this token match
     */
    public int getScore() {
        return this.score;
    }

    /**
     * @return the index of the first matched token
     */
    public int getStartIndex() {
        return this.startIndex;
    }

    /**
     * @return derived value from the utterance stored in tokens spanning the indices derived by the current token match
     */
    public String getUtteranceMatch() {
        return this.utteranceMatch.get();
    }

    /**
     * @return the value derived by this match
     */
    public String getValue() {
        return this.value.get();
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal matches hash alike.
        return Objects.hash(this.startIndex, this.exclusiveEndIndex, this.matchTarget, this.value.get());
    }

    @Override
    public String toString() {
        // Prints the half-open range, so tokens 2 to 4 show as [2,5).
        return String.format(
            "target=%s:%s,range=[%d,%d)",
            this.matchTarget,
            this.value,
            this.startIndex,
            this.exclusiveEndIndex);
    }
}
