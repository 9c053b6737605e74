/*
 * Defines named string normalizations, each of which also works as a Comparator and an equivalence
 * test on normalized forms. Casefold applies ICU NFKC case folding, and the others collapse
 * whitespace runs or trim whitespace from one end.
 */
package com.tellerix.can.nl.lexical;

import com.google.common.base.CharMatcher;
import com.ibm.icu.text.Normalizer2;

import java.util.Comparator;

public enum StringNormalizers implements Comparator<String> {
  Casefold {
    // A null data argument selects ICU's built-in data; each constant loads the nfkc_cf normalizer
    // once.
    private final Normalizer2 ICU_NORMALIZER =
        Normalizer2.getInstance(null, "nfkc_cf", Normalizer2.Mode.COMPOSE);

    @Override
    public String normalize(String input) {
      return ICU_NORMALIZER.normalize(input);
    }
  },
  CollapseWhitespace {
    @Override
    public String normalize(String input) {
      // Each whitespace run becomes a single space, so "a \t b" becomes "a b"; runs at the ends
      // also become one space rather than being removed.
      return WHITESPACE.collapseFrom(input, ' ');
    }
  },
  TrimLeadingWhitespace {
    @Override
    public String normalize(String input) {
      return WHITESPACE.trimLeadingFrom(input);
    }
  },
  TrimTrailingWhitespace {
    @Override
    public String normalize(String input) {
      return WHITESPACE.trimTrailingFrom(input);
    }
  };
  private static final CharMatcher WHITESPACE = CharMatcher.whitespace();

  public boolean areEquivalent(String org1, String org2) {
    return normalize(org1).equals(normalize(org2));
  }

  @Override
  public int compare(String org1, String org2) {
    // Returns zero exactly when areEquivalent is true; for example, TrimLeadingWhitespace treats "
    // x" and "x" as equal.
    return normalize(org1).compareTo(normalize(org2));
  }

  public abstract String normalize(String input);

}
