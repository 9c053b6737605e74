package com.tellerix.can.nl;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.lexical.Token;
import com.tellerix.can.nl.lexical.Tokenizers;

import java.util.Collections;
import java.util.Formatter;
import java.util.List;

/**
 * An utterance represents a sequence of tokens found in an input string.
 * Utterance minimally reference original source text and indicates start and
 * end positions of the tokens it contains. These positions correspond to
 * character offsets in the {@code String} returned by
 * {@link #getOriginalText()}.
 */
public final class Utterance {

    private static final CharMatcher WHITESPACE = CharMatcher.whitespace();

    /**
     * Checks to see that tokens don't start or end on whitespace characters.
     */
    private static boolean checkBoundaryCharacters(List<Integer> boundaries, String text) {
        for (int b : boundaries) {
            if (WHITESPACE.matches(text.charAt(b))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks that the token start and end offsets do not overlap.
     */
    private static boolean checkOverlap(List<Integer> boundaries, int textLength) {
        int size = boundaries.size();
        // Boundaries come in pairs (start, end), both inclusive. prevEnd starts at -1 so a first
        // token at offset 0 passes. Example: "hi you" has [0, 1, 3, 5].
        for (int s = 0, prevEnd = -1; s < size; s += 2) {
            // Tokens must start inside the text.
            int start = boundaries.get(s);
            if (start < 0 || start >= textLength) {
                return false;
            }

            int end = boundaries.get(s + 1);
            // Tokens must end inside the text.
            if (end >= textLength) {
                return false;
            }
            // Tokens must not overlap and their start and end can be the same
            // (i.e. single character) but not inverted.
            if (start <= prevEnd || end < start) {
                return false;
            }

            // Together these checks keep the whole list non-decreasing, with equal neighbours only
            // inside a single-character token. The binary searches below rely on that order.
            prevEnd = end;
        }
        return true;
    }

    /**
     * Produces an empty utterance for the given locale.
     */
    public static Utterance empty(ULocale locale) {
        return new Utterance("", locale, ImmutableList.of(), ImmutableList.of());
    }

    /**
     * Converts user input text into an Utterance using the registered tokenizer
     * for {@code locale}.
     *
     * @param text the text from which to create an utterance.
     * @param locale the locale of the input text.
     */
    public static Utterance parse(String text, ULocale locale) {
        // Whitespace-only text is not empty and still goes to the tokenizer.
        if (text.isEmpty()) {
            return Utterance.empty(locale);
        }
        return Tokenizers.getForLocale(locale).parse(text);
    }

    private final ULocale locale;
    private final List<Integer> boundaries;
    private final List<Token> tokens;

    private final String text;

    /**
     * Creates an utterance from an input string and a list of tokens whose
     * boundaries refer to positions within that string.
     *
     * @param text the input text to which token boundaries serve as references.
     * @param locale the locale from which tokens were retrieved.
     * @param boundaries a list of integral offsets in the {@code text} one per
     *        token start and token end.
     * @param tokens of the original {@code text}.
     */
    public Utterance(String text, ULocale locale, List<Integer> boundaries, List<Token> tokens) {
        Preconditions.checkNotNull(text, "missing text");
        Preconditions.checkNotNull(locale, "missing locale");
        Preconditions.checkNotNull(boundaries, "missing token boundaries");
        Preconditions.checkNotNull(tokens, "missing ");
        // Two offsets per token. Empty tokens with empty boundaries are valid, as used by empty().
        Preconditions.checkArgument(boundaries.size() == tokens.size() * 2,
                "mismatch between boundary and token count");
        Preconditions.checkArgument(checkOverlap(boundaries, text.length()),
                "boundaries overlap or point beyond string");
        // Must run after the overlap check, which keeps every offset inside text. Otherwise charAt
        // could throw StringIndexOutOfBoundsException before the argument check reports.
        Preconditions.checkArgument(checkBoundaryCharacters(boundaries, text),
                "tokens may not start or end on whitespace characters");

        this.text = text;
        this.locale = locale;
        // boundaries is stored as given, neither copied nor wrapped, so the caller must not modify
        // it afterwards.
        this.boundaries = boundaries;
        this.tokens = Collections.unmodifiableList(tokens);
    }

    private int endOfText(int tokenIndex) {
        return boundaries.get(tokenIndex * 2 + 1);
    }

    private int startOfText(int tokenIndex) {
        return boundaries.get(tokenIndex * 2);
    }

    /**
     * Calculates the token offsets that are consistent with a new utterance
     * referencing all tokens from {@code first} to {@code last} of the current
     * utterance.
     */
    private List<Integer> subBoundaries(int first, int last) {
        // subList yields a view over the offset pairs of tokens first to last. When first > 0 they
        // are shifted so they index into the substring that starts at token first. Example: [0, 1,
        // 3, 5] with first = last = 1 gives [0, 2] for "you". Lists.transform is lazy, so the
        // shift is applied on every read.
        List<Integer> subBoundaries = boundaries.subList(first * 2, last * 2 + 2);
        if (first > 0) {
            final int max = subBoundaries.get(0);
            subBoundaries = Lists.transform(subBoundaries, i -> i - max);
        }
        return subBoundaries;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Utterance.class != obj.getClass()) {
            return false;
        }
        final Utterance other = (Utterance) obj;
        return text.equals(other.text) && locale.equals(other.locale) && boundaries.equals(other.boundaries)
                && tokens.equals(other.tokens);
    }

    /**
     * Returns the {@code i}-th token in this utterance.
     */
    public Token get(int i) {
        return tokens.get(i);
    }

    /**
     * Returns the locale from which this utterance was extracted.
     */
    public ULocale getLocale() {
        return locale;
    }

    /**
     * Returns the original string to which token positions in this utterance
     * refer.
     */
    public String getOriginalText() {
        return text;
    }

    /**
     * Returns the original text after token {@code i}, up to the end of the
     * input.
     */
    public String getOriginalTextAfter(int i) {
        // Token end offsets are inclusive.
        return text.substring(endOfText(i) + 1);
    }

    /**
     * Returns the original text before the {@code i}-th token.
     */
    public String getOriginalTextBefore(int i) {
        return text.substring(0, startOfText(i));
    }

    /**
     * Returns the raw text in between the end of the {@code i}-th token and the
     * start of the {@code j}-th token in the utterance.
     */
    public String getOriginalTextBetween(int i, int j) {
        // j must come after i. If j precedes i, substring throws because begin exceeds end.
        Preconditions.checkArgument(i != j, "Cannot get text between two instances of same token.");

        return text.substring(endOfText(i) + 1, startOfText(j));
    }

    /**
     * Returns all original text through the {@code i}-th token.
     */
    public String getOriginalTextEndingWith(int i) {
        return text.substring(0, endOfText(i) + 1);
    }

    /**
     * Returns the original text for tokens {@code i} to {@code j}.
     */
    public String getOriginalTextInRange(int i, int j) {
        return text.substring(startOfText(i), endOfText(j) + 1);
    }

    /**
     * Returns all original text starting at the {@code i}-th token.
     */
    public String getOriginalTextStartingWith(int i) {
        return text.substring(startOfText(i));
    }

    /**
     * Returns the index of the token at position {@code pos} in the input
     * string, used to construct this utterance or {@code -1} if the character
     * at {@code pos} is not part of the given utterance.
     */
    public int getTokenAt(int pos) {
        // Example with [0, 1, 3, 5]: pos 4 is absent and its insertion point 3 is odd, so token 1.
        // pos 2 gives insertion point 2, a gap, so -1. A single-character token has equal start
        // and end, and either match maps to the same token.
        int ret = Collections.binarySearch(boundaries, pos);
        if (ret >= 0) {
            return ret / 2;
        }

        ret = -(ret + 1);
        // If no tokens or pos after last token, not in any token.
        if (ret == boundaries.size()) {
            return -1;
        }
        // An even insertion point lies between two tokens, an odd one inside a
        // token (starts and ends alternate in the list).
        return ret % 2 == 0 ? -1 : ret / 2;
    }

    /**
     * Returns the index of the token at position {@code pos} in the input
     * string, used to construct this utterance. If not in a token, the index
     * of the next token.
     */
    public int getTokenAtOrAfter(int pos) {
        int ret = Collections.binarySearch(boundaries, pos);
        if (ret >= 0) {
            return ret / 2;
        }
        // An insertion point inside a token maps to that token, and one between tokens maps to the
        // next token: pos 2 in [0, 1, 3, 5] gives 2 / 2 = 1. Past the last token yields -1.
        ret++;
        ret = -ret;
        return ret == boundaries.size() ? -1 : ret / 2;
    }

    /**
     * Returns the index of the token at position {@code pos} in the input
     * string, used to construct this utterance. If not in a token, the index
     * of the previous token.
     */
    public int getTokenAtOrBefore(int pos) {
        int ret = Collections.binarySearch(boundaries, pos);
        if (ret >= 0) {
            return ret / 2;
        }
        // Stepping back one from the insertion point maps a gap to the previous token: pos 2 gives
        // 1 / 2 = 0. Before the first token the result is -1.
        ret++;
        ret = -ret;
        ret--;
        return ret < 0 ? -1 : ret / 2;
    }

    /**
     * Returns the end index of the {@code i}-th token in the input string.
     */
    public int getTokenEndIndex(int i) {
        Preconditions.checkElementIndex(i, tokens.size());
        return endOfText(i);
    }

    /**
     * Returns the start index of the {@code i}-th token in the input string.
     */
    public int getTokenStartIndex(int i) {
        Preconditions.checkElementIndex(i, tokens.size());
        return startOfText(i);
    }

    /**
     * Returns an immutable {@code List} of the tokens in this utterance.
     */
    public List<Token> getTokens() {
        return tokens;
    }

    /**
     * Returns {@code true} if there are no tokens in this utterance.
     */
    public boolean hasNoTokens() {
        return tokens.isEmpty();
    }

    /**
     * Returns {@code true} if this utterance contains at least one token.
     */
    public boolean hasTokens() {
        return !tokens.isEmpty();
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, keeping the two consistent.
        int hash = text.hashCode();
        hash = hash * 31 + locale.hashCode();
        hash = hash * 31 + boundaries.hashCode();
        hash = hash * 31 + tokens.hashCode();
        return hash;
    }

    /**
     * Returns the prefix of this utterance from the beginning through the
     * {@code i}-th token, inclusive.
     */
    public Utterance prefixUtterance(int i) {
        // The full prefix returns this. Any shorter one builds a new Utterance, whose constructor
        // validates the offsets again.
        if (i == tokens.size() - 1) {
            return this;
        }
        // No shift is needed here, because subBoundaries leaves offsets unchanged when first is 0.
        return new Utterance(getOriginalTextEndingWith(i), locale, subBoundaries(0, i), tokens.subList(0, i + 1));
    }

    /**
     * Returns the number of tokens in this utterance.
     */
    public int size() {
        return tokens.size();
    }

    /**
     * Returns a sub-utterance starting and ending with tokens {@code i} and
     * {@code j}, respectively, (both inclusive).
     */
    public Utterance subUtterance(int i, int j) {
        if (i == 0 && j == tokens.size() - 1) {
            return this;
        }
        List<Integer> subBoundaries = subBoundaries(i, j);
        if (i == 0) {
            final int shift = startOfText(0);
            subBoundaries = Lists.transform(subBoundaries, b -> b - shift);
        }
        return new Utterance(getOriginalTextInRange(i, j), locale, subBoundaries, tokens.subList(i, j + 1));
    }

    /**
     * Returns a suffix utterance starting with the {@code firstToken} of this
     * utterance and its last.
     */
    public Utterance suffixUtterance(int firstToken) {
        if (firstToken == 0) {
            return this;
        }
        final int last = tokens.size() - 1;
        return new Utterance(
                getOriginalTextStartingWith(firstToken), locale, subBoundaries(firstToken, last),
                tokens.subList(firstToken, last + 1));
    }

    /**
     * Renders this utterance with indices before each token to allow for easy
     * association between tokens that are indifferentiable in the {@link #toString()}
     * representation.
     */
    public String toIndexedString() {
        Formatter fmt = new Formatter(new StringBuilder());
        for (int i = 0; i < tokens.size(); i++) {
            fmt.format("[%d:%s]", i, tokens.get(i));
        }
        return fmt.toString();
    }

    @Override
    public String toString() {
        // Capacity is exact, since there is one '[' and one ']' per token. Example: "hi you"
        // renders as "[hi] [you]".
        final StringBuilder stringBuilder = new StringBuilder(text.length() + tokens.size() * 2);
        for (int i = 0; i < text.length(); i++) {

            final int tokenIdx = getTokenAt(i);
            // A single-character token gets both brackets in the same iteration.
            if (tokenIdx >= 0 && getTokenStartIndex(tokenIdx) == i) {
                stringBuilder.append('[');
            }

            final char currChar = text.charAt(i);
            stringBuilder.append(currChar);

            if (tokenIdx >= 0 && getTokenEndIndex(tokenIdx) == i) {
                stringBuilder.append(']');
            }

        }

        return stringBuilder.toString();
    }

}
