package com.samsung.nlepd.bert;

import com.google.common.collect.Iterables;

import com.google.common.base.Ascii;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Splits on whitespace and punctuation, with optional lowercasing, before word-piece lookup.
 */
public final class BasicTokenizer {
    private final boolean doLowerCase;

    /**
     * Constructor for BasicTokenizer class.
     *
     * @param doLowerCase The boolean flag to indicate if the token needs lower casing.
     */
    public BasicTokenizer(boolean doLowerCase) {
        this.doLowerCase = doLowerCase;
    }

    /**
     * Performs invalid character removal and whitespace cleanup on text.
     *
     * @param text Customer input utterance text.
     * @return The text without invalid and control characters, with whitespace replaced by spaces.
     */
    static String cleanText(String text) {
        Objects.requireNonNull(text, "The input String is null.");
        // NUL, U+FFFD and control or format characters are dropped. Each whitespace character
        // becomes one space, so runs remain, e.g. "a\t\tb" becomes "a  b".
        StringBuilder output = new StringBuilder("");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (CharChecker.isInvalid(c) || CharChecker.isControl(c)) {
                continue;
            }
            if (CharChecker.isWhitespace(c)) {
                output.append(" ");
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }

    /**
     * Splits punctuation on a String input.
     *
     * @param text - Text to be tokenized
     * @return A list of Strings with punctuations splits apart
     */
    static List<String> runSplitOnPunc(String text) {
        Objects.requireNonNull(text, "The input String is null.");
        List<String> output = new ArrayList<>();
        boolean startNewWord = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each punctuation character becomes its own token, and other characters build up in
            // the last entry. For example, "don't!" becomes ["don", "'", "t", "!"].
            if (CharChecker.isPunctuation(c)) {
                output.add(String.valueOf(c));
                startNewWord = true;
            } else {
                if (startNewWord) {
                    output.add("");
                    startNewWord = false;
                }
                output.set(output.size() - 1, Iterables.getLast(output) + c);
            }
        }
        return output;
    }

    /**
     * Performs white space tokenization of text.
     *
     * @param text The text to tokenized.
     * @return A list of tokens separated by whitespace in the text.
     */
    static List<String> whitespaceTokenize(String text) {
        Objects.requireNonNull(text, "The input String is null.");
        // split drops trailing empty strings but keeps leading and interior ones, so " a  b" gives
        // ["", "a", "", "b"]. The returned list is fixed-size.
        return Arrays.asList(text.split(" "));
    }

    /**
     * Tokenizes the string text.
     *
     * @param text The text to tokenize.
     * @return A list of tokens separated by whitespace in the text.
     */
    public List<String> tokenize(String text) {
        // An empty token from a double space yields no pieces in runSplitOnPunc, so it disappears
        // from the buffer.
        List<String> splitTokens = whitespaceTokenize(cleanText(text));
        StringBuilder text_buffer = new StringBuilder();
        for (String token : splitTokens) {
            if (doLowerCase) {
                token = Ascii.toLowerCase(token);
            }
            List<String> tokens = runSplitOnPunc(token);
            for (String subToken: tokens) {
                text_buffer.append(subToken);
                text_buffer.append(" ");
            }
        }
        // The buffer's trailing space is dropped by split. Input with no characters left after
        // cleaning still returns [""].
        return whitespaceTokenize(text_buffer.toString());
    }
}
