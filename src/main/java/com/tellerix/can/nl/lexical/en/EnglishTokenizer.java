/*
 * Sets up the greedy ICU tokenizer for English and reworks each newly added token through adjust.
 * Known contractions such as "what's" stay whole. A trailing 's, or punctuation or am/pm after
 * digits, is split off. Separated contraction or possessive pieces are merged back. The normalizer
 * turns exact spelled-out contraction phrases into their short form and strips non-alphanumerics
 * from tokens containing letters.
 */
package com.tellerix.can.nl.lexical.en;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.lexical.GreedyICUTokenizer;

import com.google.common.base.CharMatcher;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class EnglishTokenizer extends GreedyICUTokenizer {

  private static final String ENGLISH_LANGUAGE_TAG = "en";
  private static final CharMatcher INSIGNIFICANT_PUNCTUATION = CharMatcher.anyOf("!?,.-/:&(){}[]");
  private static final CharMatcher POSSESSIVE = CharMatcher.anyOf("sS");
  private static final CharMatcher APOSTROPHE = CharMatcher.anyOf("'’");
  /**
   * Each entry is left word, expanded right word and abbreviation; ("it", "is", "s") yields phrase
   * "it is" and canonical "its", with no apostrophe.
   */
  private static final ContractionSet CONTRACTIONS = new ContractionSet(
      Contraction.of("what", "is", "s"),
      Contraction.of("when", "is", "s"),
      Contraction.of("where", "is", "s"),
      Contraction.of("who", "is", "s"),
      Contraction.of("why", "is", "s"),
      Contraction.of("how", "is", "s"),
      Contraction.of("i", "am", "m"),
      Contraction.of("i", "would", "d"),
      Contraction.of("you", "are", "re"),
      Contraction.of("you", "would", "d"),
      Contraction.of("it", "is", "s"),
      Contraction.of("it", "would", "d"),
      Contraction.of("let", "us", "s"));

  // a word followed by 's, or digits followed by non-word characters or am/pm
  private static final String[] ALWAYS_BREAK_PATTERNS = {"(.+)(['’]s)", "(\\d+)(\\W+|[ap]m)"};
  /**
   * Used with matches(), so the whole token must fit one alternative; groups 1-2 belong to the 's
   * form and groups 3-4 to the digits form.
   */
  private static final Pattern ALWAYS_BREAK = Pattern.compile(
      Joiner.on('|').join(ALWAYS_BREAK_PATTERNS), Pattern.CASE_INSENSITIVE);

  private static final int CURRENT_VERSION = 1;

  private static final Normalizer NORMALIZER = new Normalizer() {
    @Override
    public boolean isSignificant(String token) {
      return !INSIGNIFICANT_PUNCTUATION.matchesAllOf(token);
    }

    @Override
    public String normalize(String input) {
      // Phrase lookup is exact and case-sensitive: "what is" becomes "whats", but "What is" falls
      // through.
      String contraction = CONTRACTIONS.canonicalize(input);
      if (contraction != null) {
        return contraction;
      }
      // A token with any letter loses other characters, so "don't" becomes "dont"; letterless
      // tokens such as "3.5" are returned unchanged.
      if (CharMatcher.javaLetter().matchesAnyOf(input)) {
        return CharMatcher.javaLetterOrDigit().retainFrom(input);
      }
      return input;
    }
  };

  private static final List<List<String>> WAKEWORDS = ImmutableList.of(ImmutableList.of("Hi", "Bixby"));

  protected EnglishTokenizer(ULocale locale) {
    super(locale, NORMALIZER, WAKEWORDS);
    // Checked after super runs, so a non-English locale throws IllegalArgumentException only once
    // the base constructor has finished.
    Preconditions.checkArgument(locale.getLanguage().equals(ENGLISH_LANGUAGE_TAG));
  }

  private static boolean isApostrophe(String token) {
    return token.length() == 1 && APOSTROPHE.matches(token.charAt(0));
  }

  private static boolean isPossessive(String token) {
    return token.length() == 1 && POSSESSIVE.matches(token.charAt(0));
  }

  /**
   * Gives the count passed to mergeLast: 1 for apostrophe then "s", 2 for apostrophe, whitespace,
   * "s", else 0. The size guards keep last(1) and last(2) in range.
   */
  private static int possessiveSize(WorkingUtterance working) {
    int size = working.size();
    if (size == 1) {
      return 0;
    }
    if (isPossessive(working.last())) {
      String secondToLast = working.last(1);
      if (isApostrophe(secondToLast)) {
        return 1;
      }
      if (size > 2 && WHITESPACE.matchesAllOf(secondToLast) && isApostrophe(working.last(2))) {
        return 2;
      }
    }
    return 0;
  }

  // splits or merges the most recent token
  @Override
  protected void adjust(WorkingUtterance working) {

    String mostRecent = working.last();

    // Runs before ALWAYS_BREAK because "what's" would otherwise match the (.+)(['’]s) alternative
    // and be split.
    if (CONTRACTIONS.shouldRetain(mostRecent)) {
      return;
    } else {
      Matcher matcher = ALWAYS_BREAK.matcher(mostRecent);
      if (matcher.matches()) {
        List<Integer> brokenIdx = new ArrayList<>(2);
        // Groups of the unmatched alternative start at -1 and group 1 or 3 starts at 0, so only
        // interior break points remain: "John's" gives [4], "10pm" gives [2].
        for (int i = 1, n = matcher.groupCount(); i <= n; i++) {
          int idx = matcher.start(i);
          if (idx > 0) {
            brokenIdx.add(idx);
          }
        }
        working.splitLast(brokenIdx);
      } else {

        // Contraction merging is tried before possessive merging; both only run when no split
        // happened.
        int pcSize = CONTRACTIONS.contractionSize(working);
        if (pcSize > 0) {
          working.mergeLast(pcSize);
        } else {

          int possessiveSize = possessiveSize(working);
          if (possessiveSize > 0) {
            working.mergeLast(possessiveSize);
          }
        }
      }
    }
  }

  @Override
  public int version() {
    return CURRENT_VERSION;
  }

  /**
   * Maps vague quantity phrases to a count, e.g. "a few of" to 3.
   */
  public static final Map<String, Integer> ENGLISH_NUMERIC_PHRASES = ImmutableMap.<String, Integer>builder()
      .put("couple", 2)
      .put("a couple", 2)
      .put("a couple of", 2)
      .put("few", 3)
      .put("a few", 3)
      .put("a few of", 3)
      .put("several", 5)
      .put("several of", 5)
      .build();

  /**
   * The word sets reject most tokens quickly; the loops then confirm the exact pairing, since
   * "how" and "am" each occur in some entry but never together.
   */
  private static class ContractionSet {

    private final Contraction[] contractions;
    private final Set<String> leftWords;
    private final Set<String> rightWords;
    private final Set<String> abbrevs;
    private final Set<String> phrases;

    ContractionSet(Contraction... contractions) {
      this.contractions = contractions;
      leftWords = Arrays.stream(contractions).map(pc -> pc.leftWord).collect(Collectors.toSet());
      rightWords = Arrays.stream(contractions).map(pc -> pc.rightWord).collect(Collectors.toSet());
      abbrevs = Arrays.stream(contractions).map(pc -> pc.abbrev).collect(Collectors.toSet());
      phrases = Arrays.stream(contractions).map(pc -> pc.phrase).collect(Collectors.toSet());
    }

    String canonicalize(String input) {
      if (phrases.contains(input)) {
        for (Contraction contraction : contractions) {
          if (input.equals(contraction.phrase)) {
            return contraction.canonical;
          }
        }
      }
      return null;
    }

    /**
     * Needs at least three tokens ending in word, whitespace, word, compared lowercased; "I", " ",
     * "am" returns 2.
     */
    int contractionSize(WorkingUtterance working) {
      if (working.size() >= 3
          && WHITESPACE.matchesAllOf(working.last(1))) {
        String secondToLast = working.last(2).toLowerCase();
        if (!leftWords.contains(secondToLast)) {
          return 0;
        }
        String mostRecent = working.last().toLowerCase();
        if (!rightWords.contains(mostRecent)) {
          return 0;
        }
        // we have at least a pairwise match
        for (Contraction contraction : contractions) {
          if (secondToLast.equals(contraction.leftWord) && mostRecent.equals(contraction.rightWord)) {
            return 2;
          }
        }
      }
      return 0;
    }

    /**
     * Requires an apostrophe that is neither missing nor last; "It's" returns true, while "'s"
     * fails because its empty left side is no left word.
     */
    boolean shouldRetain(String token) {
      int apostrophe = APOSTROPHE.indexIn(token);
      if (apostrophe < 0 || apostrophe == token.length() - 1) {
        return false;
      }
      String left = token.substring(0, apostrophe).toLowerCase();
      if (!leftWords.contains(left)) {
        return false;
      }
      String right = token.substring(apostrophe + 1).toLowerCase();
      if (!abbrevs.contains(right)) {
        return false;
      }
      for (Contraction contraction : contractions) {
        if (left.equals(contraction.leftWord) && right.equals(contraction.abbrev)) {
          return true;
        }
      }
      return false;
    }
  }

  /**
   * Phrase and canonical are built once here so canonicalize only compares strings.
   */
  private static class Contraction {

    final String leftWord;
    final String rightWord;
    final String abbrev;
    final String phrase;
    final String canonical;

    private Contraction(String leftWord, String rightWord, String abbrev) {
      this.leftWord = leftWord;
      this.rightWord = rightWord;
      this.abbrev = abbrev;
      phrase = leftWord + " " + rightWord;
      canonical = leftWord + abbrev;
    }

    static Contraction of(String leftWord, String rightWord, String abbrev) {
      return new Contraction(leftWord, rightWord, abbrev);
    }
  }
}
