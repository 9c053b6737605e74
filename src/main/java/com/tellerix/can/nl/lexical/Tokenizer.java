/*
 * Base class for locale tokenizers: parse delegates to a subclass's doParse, then checks that the
 * returned Utterance keeps the tokenizer's locale and the exact input text, throwing
 * VerifyException if either differs.
 */
package com.tellerix.can.nl.lexical;

import static com.google.common.base.Verify.verify;

import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.Utterance;

public abstract class Tokenizer {
  protected final ULocale locale;

  protected Tokenizer(ULocale locale) {
    this.locale = locale;
  }

  /**
   * Callers should use parse rather than doParse so that these checks always run.
   */
  public final Utterance parse(String text) {
    Utterance parsed = doParse(text);
    verify(parsed.getLocale().equals(locale), "%s tokenizer illegally modified locale of utterance", locale);
    verify(parsed.getOriginalText().equals(text), "%s tokenizer illegally modified original input text", locale);
    return parsed;
  }

  protected abstract Utterance doParse(String source);

  public abstract int version();
}
