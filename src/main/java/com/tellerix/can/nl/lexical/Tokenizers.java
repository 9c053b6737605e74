/*
 * Maps each supported locale to a single tokenizer created lazily. Memoized suppliers build the
 * tokenizer on its first request and return the same instance afterwards.
 */
package com.tellerix.can.nl.lexical;

import static com.google.common.base.Preconditions.checkArgument;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableMap;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.lexical.en_us.USTokenizer;
import com.tellerix.can.nl.lexical.ko_kr.KoreaTokenizer;
import com.tellerix.util.StandardLocale;

import java.util.Map;

public class Tokenizers {
  private static final Map<ULocale, Supplier<Tokenizer>> TOKENIZERS;

  static {
    ImmutableMap.Builder<ULocale, Supplier<Tokenizer>> builder = ImmutableMap.builder();
    builder.put(StandardLocale.US, Suppliers.memoize(USTokenizer::new));
    builder.put(StandardLocale.KOREA, Suppliers.memoize(KoreaTokenizer::new));

    TOKENIZERS = builder.build();
  }

  /**
   * Forces creation early so the cost of building the tokenizer is paid up front; an unsupported
   * locale throws IllegalArgumentException, as it does in getForLocale.
   */
  public static void ensureInitialized(ULocale locale) {
    getForLocale(locale);
  }

  public static Tokenizer getForLocale(ULocale locale) {
    Supplier<Tokenizer> tokenizer = TOKENIZERS.get(locale);
    // The lookup needs an exact ULocale match; no fallback to a broader locale is tried.
    checkArgument(tokenizer != null, "tokenizer missing for locale '%s'", locale);
    return tokenizer.get();
  }
}
