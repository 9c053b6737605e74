package com.tellerix.can.nl.vocab;

import com.google.common.collect.ImmutableList;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.lexical.StringNormalizers;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents an Utterance with its text canonicalized (see {@link Gazetteers#canonicalize(String)}) while keeping track of
 * the position of each token within the canonicalized text.
 * This provides a helper API to manipulate the canonicalized text of an utterance by token index.
 */
public class CanonicalizedUtterance {

	final String text; // normalized
	/**
	 * Boundaries for token t sit at 2t and 2t+1 and ascend, which binary search relies on; "ab cd"
	 * gives [0, 1, 3, 4].
	 */
	final List<Integer> boundaries; // even indices are token starts, odd indices inclusive token ends

	private CanonicalizedUtterance(final String text, final List<Integer> tokenBoundaries) {
		this.text = text;
		this.boundaries = tokenBoundaries;
	}

	/**
	 * Each gap and each token is canonicalized on its own and appended in order, so every recorded
	 * boundary is an offset into the final canonical text.
	 */
	static CanonicalizedUtterance build(final Utterance utterance) {

		// With no tokens the boundary list is empty, so getTokenAt and its variants return -1 for
		// every index.
		if (utterance.hasNoTokens()) {
			return new CanonicalizedUtterance(Gazetteers.canonicalize(utterance.getOriginalText()), ImmutableList.<Integer>of());
		}

		final StringBuilder textBuilder = new StringBuilder(utterance.getOriginalText().length());
		final List<Integer> tokenBoundaryBuilder = new ArrayList<>(utterance.size() * 2);

		int token = 0;

		for (; token < utterance.size(); ++token) {
			// text before token, only prepended space of first token will be trimmed
			if (token == 0) {
				final String trailing = Gazetteers.canonicalize(utterance.getOriginalTextBefore(token));
				// Only the gap before the first token loses its leading whitespace; any other
				// characters before it stay and shift all offsets.
				textBuilder.append(StringNormalizers.TrimLeadingWhitespace.normalize(trailing));
			} else {
				textBuilder.append(Gazetteers.canonicalize(utterance.getOriginalTextBetween(token - 1, token)));
			}

			// token, front to back
			tokenBoundaryBuilder.add(textBuilder.length());
			textBuilder.append(Gazetteers.canonicalize(utterance.getOriginalTextInRange(token, token)));
			// Inclusive end, one less than the length after appending: start 3 plus "cd" gives
			// length 5, so the end is 4.
			tokenBoundaryBuilder.add(textBuilder.length() - 1); // inclusive

			// text after the last token, only appended space of last token will be trimmed
			if (token == (utterance.size() - 1)) {
				final String appended = Gazetteers.canonicalize(utterance.getOriginalTextAfter(token));
				textBuilder.append(StringNormalizers.TrimTrailingWhitespace.normalize(appended));
			}
		}

		return new CanonicalizedUtterance(textBuilder.toString(), tokenBoundaryBuilder);
	}

	/**
	 * Inclusive index of the token's last character
	 */
	private int endOfText(final int token) {
		return boundaries.get((token * 2) + 1);
	}

	/**
	 * Inclusive index
	 */
	private int startOfText(final int token) {
		return boundaries.get(token * 2);
	}

	/**
	 * @return the canonicalized and normalized text of the utterance
	 */
	public String getCanonicalText() {
		return text;
	}

	public String getCanonicalTextAfter(final int token) {
		return text.substring(endOfText(token) + 1);
	}

	public String getCanonicalTextBefore(final int token) {
		return text.substring(0, startOfText(token));
	}

	public String getCanonicalTextBetween(final int token1, final int token2) {
		Preconditions.checkState(token1 != token2, "Cannot get text between two instances of same token.");
		// Both tokens are excluded from the result. token1 is expected to come before token2, or
		// the substring bounds are reversed.
		return text.substring(endOfText(token1) + 1, startOfText(token2));
	}

	/**
	 * @param startToken index of first token (inclusive)
	 * @param endToken   index of last token (inclusive)
	 * @return portion of canonicalized text referring to the same text positions as the tokens from startToken to endToken
	 */
	public String getCanonicalTextInRange(final int startToken, final int endToken) {
		return text.substring(startOfText(startToken), endOfText(endToken) + 1);
	}

	public String getCanonicalTextStarting(final int token) {
		return text.substring(startOfText(token));
	}

	public int getTokenAt(final int index) {
		// With [0, 2, 4, 6], index 1 gives insertion point 1, which is odd, so token 0; index 3
		// gives 2, which is even, so -1.
		final int bIndex = Collections.binarySearch(boundaries, index);

		if (bIndex >= 0) {
			// on a token boundary
			return bIndex / 2;
		}

		// not on a token boundary
		final int insertionPoint = ~bIndex; // opposite
		// An odd insertion point means the index is past some token's start and before that
		// token's end.
		if (insertionPoint != boundaries.size() && insertionPoint % 2 != 0) {
			// insertion point lies between a token's start and end
			return insertionPoint / 2;
		}
		return -1;
	}

	public int getTokenAtOrAfter(final int index) {
		final int bIndex = Collections.binarySearch(boundaries, index);

		if (bIndex >= 0) {
			// on a token boundary
			return bIndex / 2;
		}

		// not on a token boundary
		final int insertionPoint = ~bIndex; // opposite
		if (insertionPoint == boundaries.size()) {
			// insertion point is beyond the last token
			return -1;
		}
		// An index inside a gap returns the next token: index 2 in [0, 1, 3, 4] gives insertion
		// point 2, so token 1.
		return insertionPoint / 2;
	}

	public int getTokenAtOrBefore(final int index) {
		final int bIndex = Collections.binarySearch(boundaries, index);

		if (bIndex >= 0) {
			// on a token boundary
			return bIndex / 2;
		}

		// not on a token boundary
		final int insertionPoint = ~bIndex; // opposite
		// An index inside a gap returns the previous token: index 2 in [0, 1, 3, 4] gives 2 - 1 =
		// 1, so token 0.
		final int currentTokenIndex = insertionPoint - 1;
		if (currentTokenIndex < 0) {
			// no token before index
			return -1;
		}
		return currentTokenIndex / 2;
	}

	/**
	 * Inclusive index of the token's last character
	 */
	public int getTokenEndIndex(final int index) {
		Preconditions.checkElementIndex(index, boundaries.size() / 2);
		return endOfText(index);
	}

	/**
	 * Inclusive index
	 */
	public int getTokenStartIndex(final int index) {
		Preconditions.checkElementIndex(index, boundaries.size() / 2);
		return startOfText(index);
	}

	@Override
	public String toString() {
		// Room is reserved for one bracket per boundary, so "ab cd" renders as "[ab] [cd]".
		final StringBuilder stringBuilder = new StringBuilder(text.length() + boundaries.size());

		for (int i = 0; i < text.length(); ++i) {
			final int t = getTokenAt(i);

			if (t >= 0 && getTokenStartIndex(t) == i) {
				stringBuilder.append('[');
			}

			stringBuilder.append(text.charAt(i));

			if (t >= 0 && getTokenEndIndex(t) == i) {
				stringBuilder.append(']');
			}
		}

		return stringBuilder.toString();
	}
}
