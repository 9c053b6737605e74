/*
 * Decides whether two strings are within edit distance 2 without building a matrix. For their
 * length difference it tries short, fixed sequences of insert, delete, replace and, optionally,
 * transpose operations, and accepts the pair if any sequence accounts for every mismatch.
 */
package com.samsung.bixby.epdss.search.algorithms;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBLevenshteinDistance {

  private static Map<Integer, List<String>> modelsMap = new HashMap<>();

  private static Map<Integer, List<String>> transModelsMap = new HashMap<>();

  private static final char INSERT = 'i';

  private static final char REPLACE = 'r';

  private static final char DELETE = 'd';

  private static final char TRANSPOSE = 't';

  /**
   * Keys are the length of s2 minus the length of s1. Each model lists the operations to apply at
   * successive mismatches. For example, key 1 holds "ir" and "ri" because s2 is one character
   * longer.
   */
  public MBLevenshteinDistance() {
    modelsMap.put(-2, Arrays.asList("dd"));
    modelsMap.put(-1, Arrays.asList("dr", "rd"));
    modelsMap.put(0, Arrays.asList("id", "di", "rr"));
    modelsMap.put(1, Arrays.asList("ir", "ri"));
    modelsMap.put(2, Arrays.asList("ii"));

    transModelsMap.put(-2, Arrays.asList("dd"));
    transModelsMap.put(-1, Arrays.asList("dr", "rd", "dt", "td"));
    transModelsMap.put(0, Arrays.asList("id", "di", "rr", "tt", "tr", "rt"));
    transModelsMap.put(1, Arrays.asList("ir", "ri", "it", "ti"));
    transModelsMap.put(2, Arrays.asList("ii"));
  }

  /**
   * Uses one model operation per mismatch: delete advances s1, insert advances s2 and replace
   * advances both. Transpose needs the next s2 character to equal the current s1 character, and it
   * sets tShift so the next comparison looks one place back in s2. The model passes if the
   * operations used plus the unmatched tails are at most maxDist.
   */
  private boolean checkModel(String s1, String s2, int s1Len, int s2Len, String model, int maxDist) {
    int s1Idx = 0; // source index
    int s2Idx = 0; // target index
    int mIdx = 0; // model index
    int tShift = 0; // shift value for target

    while (s1Idx < s1Len && s2Idx < s2Len) {
      if (s1.charAt(s1Idx) != s2.charAt(s2Idx - tShift)) { // correction
        mIdx++;
        if (maxDist < mIdx) {
          return false;
        }
        char corr = model.charAt(mIdx - 1);
        if (corr == DELETE) {
          s1Idx++;
        } else if (corr == INSERT) {
          s2Idx++;
        } else if (corr == REPLACE) {
          s1Idx++;
          s2Idx++;
          tShift = 0;
        } else if (corr == TRANSPOSE) {
          s2Idx++;
          if (s2Idx >= s2Len || s1.charAt(s1Idx) != s2.charAt(s2Idx)) {
            return false;
          }
          s1Idx++;
          tShift = 1;
        }
      } else {
        s1Idx++;
        s2Idx++;
        tShift = 0;
      }
    }
    return (s2Len - s2Idx + (s1Len - s1Idx + mIdx) <= maxDist);
  }

  /**
   * For "abc" against "abd" at maxDist 1, key 0 is tried: "id" and "di" each total 2, but "rr"
   * uses one replace and totals 1, so the result is true. "ab" against "ba" at maxDist 1 passes
   * only with transpose, through "tt".
   */
  public boolean calcSimilarity(String s1, String s2, int maxDist, boolean transpose) {
    if (maxDist > 2) {
      throw new InvalidParameterException("not allowed allowedDistance, Max is 2");
    }
    int s1Len = s1.length();
    int s2Len = s2.length();

    int stringLenDiff = s1Len - s2Len;
    if (stringLenDiff > maxDist || stringLenDiff < -maxDist) {
      return false;
    }

    List<String> models;
    if (transpose) {
      models = transModelsMap.get(s2Len - s1Len);
    } else {
      models = modelsMap.get(s2Len - s1Len);
    }

    for (String model : models) {
      if (checkModel(s1, s2, s1Len, s2Len, model, maxDist)) {
        return true;
      }
    }

    return false;
  }
}
