/*
 * Splits text into tokens with the locale's ICU word break iterator, lets a locale subclass repair
 * the breaks as lexemes arrive, then normalizes lexemes into tokens with character intervals.
 * doParse feeds each break segment into a WorkingUtterance, which splits off leading and trailing
 * whitespace. After each segment that contains non-whitespace it calls adjust, so the subclass can
 * merge or split recent lexemes. The constructor normalizes the configured trimmed prefixes with
 * the same Normalizer used at parse time and rejects any prefix that begins another. The tokens of
 * one such prefix are dropped from the front of the result.
 */
package com.tellerix.can.nl.lexical;

import static com.google.common.base.Preconditions.checkArgument;

import com.google.common.base.CharMatcher;
import com.google.common.collect.ImmutableList;
import com.ibm.icu.text.BreakIterator;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.Utterance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An ICU-based tokenizer whose word breaks may need some repairs; the repair logic is different
 * for each locale.
 */
public abstract class GreedyICUTokenizer extends Tokenizer {
  protected static final char ASCII_SPACE = ' ';
  protected static final CharMatcher WHITESPACE = CharMatcher.whitespace();
  protected static final CharMatcher NON_WHITESPACE = WHITESPACE.negate();

  /**
   * Each thread gets its own BreakIterator because the iterator keeps the current text and
   * position between calls.
   */
  private final ThreadLocal<BreakIterator> icuBreaker;
  private final Collection<List<Token>> trimmedPrefixes;
  private final Normalizer normalizer;

  protected GreedyICUTokenizer(ULocale locale, Normalizer normalizer,
                               Collection<List<String>> trimmedPrefixes) {
    super(locale);
    this.icuBreaker = ThreadLocal.withInitial(() -> BreakIterator.getWordInstance(locale));
    this.normalizer = normalizer;
    this.trimmedPrefixes = readPrefixes(trimmedPrefixes, normalizer);
  }

  /**
   * Checks every ordered pair, so two identical prefixes also fail, since each is a prefix of the
   * other. For example, ["hey"] and ["hey", "there"] conflict. Because of this check,
   * trimmedPrefixSize can match at most one prefix, and the order of the collection does not
   * matter.
   */
  private static void checkNonConflicting(List<List<Token>> trimmedPrefixes) {
    int numPrefixes = trimmedPrefixes.size();
    for (int i = 0; i < numPrefixes; i++) {
      List<Token> prefix1 = trimmedPrefixes.get(i);
      for (int j = 0; j < numPrefixes; j++) {
        if (i == j) {
          continue;
        }
        List<Token> prefix2 = trimmedPrefixes.get(j);
        checkArgument(!isPrefixOf(prefix1, prefix2),
            "conflicting trimmedPrefixes: %s, %s", prefix1, prefix2);
      }
    }
  }

  /**
   * Returns true when the lists are equal, and for an empty prefix against any list.
   */
  private static boolean isPrefixOf(List<Token> prefix, List<Token> other) {
    int prefixLen = prefix.size();
    if (prefixLen > other.size()) {
      return false;
    }
    for (int i = 0; i < prefixLen; i++) {
      if (!prefix.get(i).equals(other.get(i))) {
        return false;
      }
    }
    return true;
  }

  private static List<Token> readPrefix(List<String> prefix, Normalizer normalizer) {
    ImmutableList.Builder<Token> builder = ImmutableList.builderWithExpectedSize(prefix.size());
    for (String element : prefix) {
      // Normalization runs in the same order as in doParse, universal first and then
      // locale-specific, so prefix tokens compare equal to parsed tokens.
      String normalizedElement = normalizer.normalize(Normalizer.universalNormalize(element));
      checkArgument(!normalizedElement.isEmpty(),
          "prefix element normalizes to empty string: '%s'", element);
      checkArgument(normalizer.isSignificant(normalizedElement),
          "prefix element normalizes to insignificant token: '%s'", element);
      builder.add(new Token(normalizedElement));
    }
    return builder.build();
  }

  private static Collection<List<Token>> readPrefixes(Collection<List<String>> trimmedPrefixes,
                                                      Normalizer normalizer) {
    ImmutableList.Builder<List<Token>> builder =
        ImmutableList.builderWithExpectedSize(trimmedPrefixes.size());
    for (List<String> prefix : trimmedPrefixes) {
      builder.add(readPrefix(prefix, normalizer));
    }
    ImmutableList<List<Token>> result = builder.build();
    checkNonConflicting(result);
    return result;
  }

  /**
   * A prefix only matches when the tokens are strictly longer than it, so an utterance made only
   * of a prefix is never trimmed to nothing. With the prefix ["hey"], the tokens ["hey"] give 0
   * and ["hey", "there"] give 1.
   */
  private int trimmedPrefixSize(List<Token> tokens) {
    for (List<Token> prefix : trimmedPrefixes) {
      int prefixSize = prefix.size();
      if (tokens.size() <= prefixSize) {
        continue;
      }
      if (isPrefixOf(prefix, tokens)) {
        return prefixSize;
      }
    }
    return 0;
  }

  @Override
  public final Utterance doParse(String source) {
    if (source.isEmpty()) {
      return Utterance.empty(locale);
    }
    BreakIterator icuBreaker = this.icuBreaker.get();
    icuBreaker.setText(source);

    WorkingUtterance working = new WorkingUtterance();
    int index = icuBreaker.first();
    // Each pair of consecutive boundaries yields one segment; index holds the previous boundary.
    for (int next = icuBreaker.next(); next != BreakIterator.DONE; ) {
      working.add(source.substring(index, next));
      // adjust runs only after a lexeme with some non-whitespace, so the last lexeme it sees is
      // never whitespace-only.
      if (NON_WHITESPACE.matchesAnyOf(working.last())) {
        adjust(working);
      }
      index = next;
      next = icuBreaker.next();
    }

    // start is the character offset of each lexeme in source. The offsets are right as long as the
    // lexemes concatenate back to source, which add, mergeLast and splitLast keep because they
    // only cut or join existing text.
    int start = 0;
    List<Token> tokens = new ArrayList<>();
    List<Integer> intervals = new ArrayList<>();
    for (String lexeme : working.lexemes()) {
      int len = lexeme.length();
      if (!WHITESPACE.matchesAllOf(lexeme)) {
        String token = Normalizer.universalNormalize(lexeme);
        if (!token.isEmpty()) {
          token = normalizer.normalize(token);
          // Significance is judged on the raw lexeme, while the token stored is the normalized
          // text.
          if (!token.isEmpty() && normalizer.isSignificant(lexeme)) {
            tokens.add(new Token(token));
            // Each token adds two entries, its first and last character offsets inclusive, so
            // token k's bounds sit at 2k and 2k+1. For example, "hello" at offset 6 adds 6 and 10.
            intervals.add(start);
            intervals.add(start + len - 1);
          }
        }
      }
      start += len;
    }

    int trimmedPrefixSize = trimmedPrefixSize(tokens);
    if (trimmedPrefixSize > 0) {
      // Dropping n prefix tokens removes 2n interval entries. The source text is kept whole, so
      // the checks in Tokenizer.parse still pass.
      return new Utterance(source, locale,
          intervals.subList(trimmedPrefixSize * 2, intervals.size()),
          tokens.subList(trimmedPrefixSize, tokens.size()));
    }

    return new Utterance(source, locale, intervals, tokens);
  }

  /**
   * Rearranges the lexemes of {@code working} to fix errors in ICU word breaking for
   * specifically this tokenizer.
   */
  protected abstract void adjust(WorkingUtterance working);

  public interface Normalizer {
    static String universalNormalize(String input) {
      // Applies NFKC case folding, then turns each whitespace character into an ASCII space; for
      // example, "A\tB" becomes "a b".
      return WHITESPACE.replaceFrom(StringNormalizers.Casefold.normalize(input), ASCII_SPACE);
    }

    /**
     * Returns whether {@code input} is significant enough to become a token.
     */
    boolean isSignificant(String input);

    /**
     * Returns the normalized form of {@code input}.
     */
    String normalize(String input);
  }

  public static class WorkingUtterance {
    private final List<String> lexemes;

    WorkingUtterance() {
      this.lexemes = new ArrayList<>();
    }

    /**
     * Splits leading and trailing whitespace into separate lexemes, so "  ab " becomes "  ", "ab"
     * and " ". A whitespace-only lexeme stays whole, and an empty one throws.
     */
    private void add(String lexeme) {
      checkArgument(!lexeme.isEmpty());
      if (!WHITESPACE.matchesAllOf(lexeme)) {
        int len = lexeme.length();
        int start = 0;
        while (WHITESPACE.matches(lexeme.charAt(start))) {
          start++;
        }
        int end = len;
        while (WHITESPACE.matches(lexeme.charAt(end - 1))) {
          end--;
        }
        if (start > 0) {
          lexemes.add(lexeme.substring(0, start));
        }
        lexemes.add(lexeme.substring(start, end));
        if (end < len) {
          lexemes.add(lexeme.substring(end, len));
        }
      } else {
        lexemes.add(lexeme);
      }
    }

    private List<String> lexemes() {
      return lexemes;
    }

    public String last() {
      return this.lexemes.get(this.lexemes.size() - 1);
    }

    /**
     * Joins the last numLexemes + 1 lexemes, so numLexemes counts how many earlier lexemes merge
     * into the last one. With four lexemes, mergeLast(1) joins the lexemes at indexes 2 and 3. The
     * joined text goes back through add, so whitespace at its edges is split off again.
     */
    public void mergeLast(int numLexemes) {
      int size = lexemes.size();
      checkArgument(numLexemes > 0,
          "attempting to merge with empty prefix");
      checkArgument(numLexemes < size,
          "prefix size greater than number of lexemes");

      StringBuilder builder = new StringBuilder();
      int start = size - numLexemes - 1;
      for (int i = start; i < size; i++) {
        builder.append(lexemes.get(i));
      }
      for (int i = size - 1; i >= start; i--) {
        lexemes.remove(i);
      }
      add(builder.toString());
    }

    public int size() {
      return this.lexemes.size();
    }

    /**
     * Positions are ascending offsets into the last lexeme; "abcd" with [1, 3] gives "a", "bc" and
     * "d". Every piece goes through add, which rejects empty pieces, so a position of 0, the full
     * length or a repeated position throws.
     */
    public void splitLast(List<Integer> splits) {
      checkArgument(!splits.isEmpty(), "must specify at least one position");
      String orig = lexemes.remove(lexemes().size() - 1);
      int start = 0;
      for (int split : splits) {
        add(orig.substring(start, split));
        start = split;
      }
      add(orig.substring(start));
    }

    /**
     * last(0) is the same as last(); larger values count leftward from the end.
     */
    public String last(int indexFromRight) {
      return this.lexemes.get(this.lexemes.size() - 1 - indexFromRight);
    }
  }
}
