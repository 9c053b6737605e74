/*
 * Computes a weighted edit distance by recursing on the strings' last characters. Per-character
 * indel and substitution costs come from phoneme score matrices. Both methods memoise results in a
 * map supplied by the caller and keyed by the string pair. calcSimilarity cuts off branches once
 * the remaining budget drops below zero, while calcSimilarityWithoutBound explores every branch.
 */
package com.samsung.bixby.epdss.search.algorithms;


import com.samsung.bixby.epdss.search.model.PhonemeDistanceFilterResources;

import com.samsung.bixby.epdss.search.common.StringPairKey;

import java.util.Map;

import lombok.Data;

public class CustomLevenshteinDistance {

  private Map<StringPairKey, DistWithBound> cache;

  private PhonemeDistanceFilterResources.PhonemeScoreMatrices matrices;

  private static final float LARGE_NUM = 1000f;

  public CustomLevenshteinDistance(
      Map<StringPairKey, DistWithBound> cache,
      PhonemeDistanceFilterResources.PhonemeScoreMatrices matrices) {
    this.cache = cache;
    this.matrices = matrices;
  }

  /**
   * Returns the lowest total cost of turning s1 into s2, or LARGE_NUM once the cost is shown to
   * exceed scoreLimit. Each recursive call receives the limit minus the cost just spent. A cached
   * failure is reused only when the new limit is no larger than the one that failed.
   */
  public float calcSimilarity(String s1, String s2, float scoreLimit) {
    if (cache.get(StringPairKey.of(s1, s2)) != null) {
      DistWithBound distWithBound = cache.get(StringPairKey.of(s1, s2));
      if (distWithBound.getDist() != null) {
        return distWithBound.getDist();
      } else if (scoreLimit <= distWithBound.getLowerBound()) {
        return LARGE_NUM;
      }
    }
    if (scoreLimit < 0) {
      return LARGE_NUM;
    }
    // Two empty strings cost 0. Otherwise the result starts at LARGE_NUM so that any cheaper path
    // replaces it.
    float dist = (s1.length() == 0 && s2.length() == 0) ? 0 : LARGE_NUM;
    String s1n = null;
    String s2n = null;
    if (s1.length() > 0) {
      s1n = s1.substring(0, s1.length() - 1);
      float indelCost = matrices.getIndelScore(s1.substring(s1.length() - 1));
      dist = Math.min(dist, indelCost + calcSimilarity(s1n, s2, scoreLimit - indelCost));
    }
    if (s2.length() > 0) {
      s2n = s2.substring(0, s2.length() - 1);
      float indelCost = matrices.getIndelScore(s2.substring(s2.length() - 1));
      dist = Math.min(dist, indelCost + calcSimilarity(s1, s2n, scoreLimit - indelCost));
    }
    if (s1.length() > 0 && s2.length() > 0) {
      float subCost =
          matrices.getSubScore(
              s1.substring(s1.length() - 1), s2.substring(s2.length() - 1));
      dist = Math.min(dist, subCost + calcSimilarity(s1n, s2n, scoreLimit - subCost));
    }
    // A result at or above LARGE_NUM means no path fit the budget, so only the failing limit is
    // cached. For example, failing with limit 2.5 makes later calls with limits up to 2.5 return
    // LARGE_NUM at once.
    if (dist >= LARGE_NUM) {
      cache.put(StringPairKey.of(s1, s2), new DistWithBound(null, scoreLimit));
    } else {
      cache.put(StringPairKey.of(s1, s2), new DistWithBound(dist, null));
    }
    return dist;
  }

  /**
   * Uses the same recursion without pruning: scoreLimit is passed down but never tested, and every
   * result is cached as an exact distance.
   */
  public float calcSimilarityWithoutBound(String s1, String s2, float scoreLimit) {
    if (cache.get(StringPairKey.of(s1, s2)) != null) {
      return cache.get(StringPairKey.of(s1, s2)).getDist();
    }
    float dist = (s1.length() == 0 && s2.length() == 0) ? 0 : LARGE_NUM;
    String s1n = null;
    String s2n = null;
    if (s1.length() > 0) {
      s1n = s1.substring(0, s1.length() - 1);
      float indelCost = matrices.getIndelScore(s1.substring(s1.length() - 1));
      dist = Math.min(dist, indelCost + calcSimilarityWithoutBound(s1n, s2, scoreLimit - indelCost));
    }
    if (s2.length() > 0) {
      s2n = s2.substring(0, s2.length() - 1);
      float indelCost = matrices.getIndelScore(s2.substring(s2.length() - 1));
      dist = Math.min(dist, indelCost + calcSimilarityWithoutBound(s1, s2n, scoreLimit - indelCost));
    }
    if (s1.length() > 0 && s2.length() > 0) {
      float subCost =
          matrices.getSubScore(
              s1.substring(s1.length() - 1), s2.substring(s2.length() - 1));
      dist = Math.min(dist, subCost + calcSimilarityWithoutBound(s1n, s2n, scoreLimit - subCost));
    }
    cache.put(StringPairKey.of(s1, s2), new DistWithBound(dist, null));
    return dist;
  }

  @Data
  public static class DistWithBound {
    private Float dist;
    private Float lowerBound;

    public DistWithBound(Float dist, Float lowerBound) {
      this.dist = dist;
      this.lowerBound = lowerBound;
    }
  }
}
