/*
 * Finds numbers in tokenized text for each supported locale in two ways. One is ICU locale number
 * parsing of canonicalized token spans. The other is a trie of number words built from ICU
 * spell-out of 0 through 100, plus the locale's own phrases. getFor picks the constant for a
 * locale. recognize returns cached spans for each utterance. recognizeSpan parses a single string.
 */
package com.tellerix.can.nl.lexical;

import com.google.common.base.CharMatcher;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableMap;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.lexical.en.EnglishTokenizer;
import com.tellerix.can.nl.lexical.ko_kr.KoreaTokenizer;
import com.tellerix.can.nl.vocab.CanonicalizedUtterance;
import com.tellerix.can.nl.vocab.Gazetteers;
import com.tellerix.util.StandardLocale;
import com.tellerix.util.collect.FastRadixStringTrie;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Recognition of numeric phrases, both as ICU parses them and as spelled-out or locale-specific
 * terms.
 */
public enum LocaleNumerics {
  US(StandardLocale.US, EnglishTokenizer.ENGLISH_NUMERIC_PHRASES, 1),
  KOREA(StandardLocale.KOREA, KoreaTokenizer.KR_NUMERIC_PHRASES, 1);

  /**
   * Filled in the static block from each constant's locale; the enum constants are built before
   * that block runs, so values() is complete there.
   */
  private static final Map<ULocale, LocaleNumerics> MAPPING;
  private static final int CACHE_SIZE = 256;
  private static final int SPELL_MAX = 100;
  private static final int SPELL_MIN = 0;

  static {
    ImmutableMap.Builder<ULocale, LocaleNumerics> builder = ImmutableMap.builder();
    for (LocaleNumerics loc : values()) {
      builder.put(loc.locale, loc);
    }
    MAPPING = builder.build();
  }

  private final ULocale locale;
  private final int version;
  private final ThreadLocal<NumberFormat> icuNumberFormat;
  private final FastRadixStringTrie<Integer> intTerms;
  private final LoadingCache<Utterance, Collection<NumericSpan>> recognitionCache;

  LocaleNumerics(ULocale locale, Map<String, Integer> phrases, int version) {
    this.locale = locale;
    FastRadixStringTrie.Builder<Integer> trieBuilder = FastRadixStringTrie.builder();
    CharMatcher hyphens = CharMatcher.is('-');
    NumberFormat spellingFormat =
        new RuleBasedNumberFormat(locale, RuleBasedNumberFormat.SPELLOUT);
    // Spells out 0 through 100 inclusive. A hyphenated spelling is also stored with spaces, so if
    // ICU gives "twenty-one", "twenty one" maps to 21 as well.
    for (int spelled = SPELL_MIN; spelled <= SPELL_MAX; spelled++) {
      String text = spellingFormat.format(spelled);
      trieBuilder.put(Gazetteers.canonicalize(text), spelled);
      if (hyphens.matchesAnyOf(text)) {
        trieBuilder.put(Gazetteers.canonicalize(hyphens.replaceFrom(text, ' ')), spelled);
      }
    }
    for (Map.Entry<String, Integer> phrase : phrases.entrySet()) {
      trieBuilder.put(Gazetteers.canonicalize(phrase.getKey()), phrase.getValue());
    }
    this.intTerms = trieBuilder.build();
    // Each thread gets its own NumberFormat because ICU format objects carry mutable state and are
    // not meant for concurrent use.
    this.icuNumberFormat =
        ThreadLocal.withInitial(() -> NumberFormat.getNumberInstance(locale));
    // Keeps results for at most 256 utterances, keyed by Utterance equality.
    this.recognitionCache = CacheBuilder.newBuilder()
        .maximumSize(CACHE_SIZE)
        .build(new RecognitionLoader());
    this.version = version;
  }

  public static LocaleNumerics getFor(ULocale locale) {
    LocaleNumerics result = MAPPING.get(locale);
    if (result == null) {
      throw new IllegalArgumentException("Unsupported locale: " + locale);
    }
    return result;
  }

  /**
   * Integral types, BigInteger and BigDecimal cannot be NaN; any other Number is checked through
   * its double value.
   */
  private static boolean isNotNaN(Number number) {
    return (number instanceof Byte || number instanceof Short
        || number instanceof Integer || number instanceof Long
        || number instanceof BigInteger || number instanceof BigDecimal)
        || !Double.isNaN(number.doubleValue());
  }

  public Number parseNumber(String input) {
    ParsePosition position = new ParsePosition(0);
    Number raw = icuNumberFormat.get().parse(input, position);
    // The parse must consume the whole input, so "12abc" stops after "12" and yields null.
    // Unparseable input and NaN also give null.
    if (raw == null || !isNotNaN(raw) || position.getIndex() != input.length()) {
      return null;
    }
    return raw;
  }

  public Collection<NumericSpan> recognize(Utterance utterance) {
    return recognitionCache.getUnchecked(utterance);
  }

  /**
   * Canonicalizes the text first, tries ICU parsing, then falls back to an exact trie lookup; the
   * result is null when neither matches.
   */
  public Number recognizeSpan(String utterance) {
    utterance = Gazetteers.canonicalize(utterance);
    Number result = parseNumber(utterance);
    if (result != null && isNotNaN(result)) {
      return result;
    }
    return intTerms.get(utterance);
  }

  public int version() {
    return version;
  }

  /**
   * A span of tokens in an {@link Utterance} recognized as a number.
   */
  public static class NumericSpan {
    final int start;
    final int end;
    final Number number;
    final String symbol;

    NumericSpan(int start, int end, Number number, String symbol) {
      this.start = start;
      this.end = end;
      this.number = number;
      this.symbol = symbol;
    }

    /**
     * The index in the {@link Utterance} of the last token which comprises this span.
     */
    public int end() {
      return end;
    }

    /**
     * The numeric value of this span.
     */
    public Number number() {
      return number;
    }

    /**
     * The index in the {@link Utterance} to the start of this span.
     */
    public int start() {
      return start;
    }

    /**
     * The textual form of the number: the canonical text ICU parsed, or the formatted value of a
     * matched term.
     */
    public String symbol() {
      return symbol;
    }
  }

  private class RecognitionLoader extends CacheLoader<Utterance, Collection<NumericSpan>> {
    @Override
    public Collection<NumericSpan> load(Utterance utterance) {
      CanonicalizedUtterance canonical = Gazetteers.canonicalize(utterance);
      int size = utterance.size();
      Collection<NumericSpan> found = new ArrayList<>();

      // From each start token i, the span grows while ICU parses the whole canonical text of
      // tokens i..j. The first failure stops growth from i, so longer spans beyond it are never
      // tried. Each successful j adds its own span.
      for (int i = 0; i < size; i++) {
        for (int j = i; j < size; j++) {
          String canonicalSpan = canonical.getCanonicalTextInRange(i, j);
          // try ICU interpretation first
          ParsePosition position = new ParsePosition(0);
          Number number = icuNumberFormat.get().parse(canonicalSpan, position);
          if (position.getIndex() != canonicalSpan.length()
              || number == null
              || !isNotNaN(number)) {
            break;
          }
          found.add(new NumericSpan(i, j, number, canonicalSpan));
        }

        // Also looks up every trie term that is a prefix of the canonical text from token i.
        // spanEnd is the character index of a term's last character, and getTokenAt maps it to a
        // token, or a negative value when there is none. A term is kept only if that token ends
        // exactly there, so a term ending mid-token is dropped.
        String canonical1 = canonical.getCanonicalTextStarting(i);
        Map<String, Integer> intsFound = intTerms.getIfPrefix(canonical1);
        for (Map.Entry<String, Integer> intFound : intsFound.entrySet()) {
          String foundText = intFound.getKey();
          Integer number = intFound.getValue();
          int spanEnd = canonical.getTokenStartIndex(i) + foundText.length() - 1;
          int foundEnd = canonical.getTokenAt(spanEnd);
          if (foundEnd < 0 || canonical.getTokenEndIndex(foundEnd) != spanEnd) {
            continue;
          }
          // For term matches, the symbol is the ICU-formatted integer rather than the matched
          // words.
          found.add(new NumericSpan(i, foundEnd, number, icuNumberFormat.get().format(number)));
        }
      }

      // Spans from the two routes may overlap or cover the same range; all of them are returned.
      return found;
    }
  }

}
