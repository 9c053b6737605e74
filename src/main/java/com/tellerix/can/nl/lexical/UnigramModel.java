package com.tellerix.can.nl.lexical;

import com.tellerix.util.collect.AdaptiveMap;
import com.tellerix.util.collect.FastRadixStringTrie;

import com.google.common.base.Verify;
import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
import com.google.common.primitives.Ints;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The estimated probability of a sequence of tokens is the product of the probability of each
 * token alone. Every token is assumed independent of every other. In other words,
 *
 * {@code P(w_1, ..., w_n) = P(w_1) * ... * P(w_n)}
 *
 * The probability of a token is proportional to the number of times it occurs in the corpus. Let
 * V be the set of all tokens in the model (the vocabulary), and FREQ(w) be the frequency of the
 * token.
 */
public class UnigramModel {

  private static final String UNIGRAM_RESOURCE_NAME = "unigram";
  private static final String DICTIONARY_RESOURCE_NAME = "dictionary";
  private static final CharMatcher WHITESPACE = CharMatcher.whitespace();

  /**
   * At least one letter is required, so pure digit runs fall to DECIMAL_NUMBER, e.g. "1,234.5".
   */
  private static final Pattern LATIN_ALPHANUM =
      Pattern.compile("[a-zA-Z0-9_]*[a-zA-Z][a-zA-Z0-9_]*");
  private static final Pattern DECIMAL_NUMBER =
      Pattern.compile("[0-9]+([,.][0-9]+)*");

  private static final String BOS_SENTINEL = "<BOS>";

  private static BufferedReader openResource(Class<?> clazz, String name) {
    return new BufferedReader(
        new InputStreamReader(clazz.getResourceAsStream(name), StandardCharsets.UTF_8));
  }

  private final FastRadixStringTrie<Integer> unigrams;
  private final int unigramSum;

  public UnigramModel(Class<?> anchor) throws IOException {

    Map<String,Integer> lexicon = new HashMap<>();
    try(BufferedReader reader = openResource(anchor, DICTIONARY_RESOURCE_NAME)) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.isEmpty()) {
          continue;
        }
        // Dictionary words start at count 0. That is enough to make them segmentation candidates,
        // but until the unigram file adds to them they score like unknown words.
        lexicon.put(WHITESPACE.removeFrom(line), 0);
      }
    }

    Splitter splitter = Splitter.on(':');
    int unigramSum = 0;
    try(BufferedReader reader = openResource(anchor, UNIGRAM_RESOURCE_NAME)) {
      String line;
      while ((line = reader.readLine()) != null) {
        if(line.isEmpty()) {
          continue;
        }
        Iterator<String> iterator = splitter.split(line).iterator();
        String token = WHITESPACE.removeFrom(iterator.next());
        if(!token.isEmpty() && iterator.hasNext()) {
          Integer count = Ints.tryParse(iterator.next());
          if(count != null) {
            // always apply counts for one character tokens, even when they are
            // not in the dictionary.
            if (token.length() == 1 || lexicon.containsKey(token)) {
              // Unigram tokens that are neither one character long nor in the dictionary are left
              // out of the trie here, yet their counts still go into unigramSum below.
              lexicon.merge(token, count, Integer::sum);
            }
            unigramSum += count;
            continue;
          }
        }
        // Reached when the token is empty, the line has no second field, or the count cannot be
        // read.
        throw new IllegalArgumentException("unigram format error: \"" + line + "\"");
      }
    }
    FastRadixStringTrie.Builder<Integer> builder = FastRadixStringTrie.builder();
    lexicon.forEach(builder::put);
    unigrams = builder.build();
    this.unigramSum = unigramSum;
  }

  /**
   * Each length appears at most once per start, so the first hit is the only one. An empty result
   * means no candidate covers that span.
   */
  private static String getNextWord(List<List<String>> tokens, int wordStart, int lookAhead) {
    for (String candidate : tokens.get(wordStart)) {
      if (candidate.length() == lookAhead) {
        return candidate;
      }
    }
    return "";
  }

  private List<List<String>> produceAllCandidates(String utterance) {
    PatternMatchSet latinWords = PatternMatchSet.matchAll(utterance, LATIN_ALPHANUM);
    PatternMatchSet decimalNumbers = PatternMatchSet.matchAll(utterance, DECIMAL_NUMBER);
    int length = utterance.length();
    List<List<String>> candidates = new ArrayList<>();
    for (int wordStart = 0; wordStart < length; wordStart++) {
      List<String> wordCandidates = new ArrayList<>();
      for (int wordLength = 1; wordStart + wordLength <= length; wordLength++) {
        String word = utterance.substring(wordStart, wordStart + wordLength);

        // all 1 character sequences are candidates, so the segmenter always finds
        // the edge from wordStart to wordStart + 1. Latin words and decimal numbers
        // are candidates too, even when they are not in the dictionary.
        if (wordLength == 1 || latinWords.hasMatchAt(wordStart, wordLength) ||
            decimalNumbers.hasMatchAt(wordStart, wordLength) || unigrams.get(word) != null) {
          wordCandidates.add(word);
        }
      }
      candidates.add(wordCandidates);
    }
    return candidates;
  }

  private double unigramProbability(String token) {
    Integer freqCount = unigrams.get(token);
    if (freqCount != null && freqCount > 0) {
      return (double) freqCount / unigramSum;
    } else {
      // totally OOV word. Apply special count to 0.
      return 1.0 / (unigramSum + 1.0);
    }
  }

  /**
   * Produces likely segments for all words in utterance, based on their probabilities as reported
   * by the probability function. Will always produce an ordering.
   *
   * @param utterance A string to be segmented.
   * @return a sequential list of words in the string.
   */
  public List<String> segment(String utterance) {
    // candidates[i] is a list of possible segments that start on the ith token.
    // it is never empty - we always provide the 1 character sequence as a candidate.
    // do not access candidates[i][j] - these are not valid - use getNextWord.
    List<List<String>> candidates = produceAllCandidates(utterance);

    // Viterbi variant of N-gram segmentation.
    int tokenCount = utterance.length();
    double maxProbabilities[] = new double[tokenCount + 1];
    String maxLeftEdge[] = new String[tokenCount + 1];
    for (int i = 1; i < maxProbabilities.length; i++) {
      maxProbabilities[i] = -9.999999E06;
      maxLeftEdge[i] = "";
    }
    // Position 0 starts at log 1 = 0 with a non-empty sentinel, so the skip below never discards
    // it.
    maxProbabilities[0] = 0;
    maxLeftEdge[0] = BOS_SENTINEL;

    for (int curRightEdge = 1; curRightEdge <= tokenCount; curRightEdge++) {
      for (int curLeftEdge = 0; curLeftEdge < curRightEdge; curLeftEdge++) {
        // if the left edge goes to nothing, this is a leaf
        if (maxLeftEdge[curLeftEdge].isEmpty()) {
          continue;
        }
        String nextWord = getNextWord(candidates, curLeftEdge, curRightEdge - curLeftEdge);
        if(nextWord.isEmpty()) {
          continue;
        }
        // Log probabilities are added here; multiplying the raw probabilities would underflow on
        // long input.
        double newProb =
            maxProbabilities[curLeftEdge] + Math.log(unigramProbability(nextWord));
        // Strict comparison means that on a tie the earliest left edge wins, and so does the
        // longest final word.
        if (newProb > maxProbabilities[curRightEdge]) {
          maxProbabilities[curRightEdge] = newProb;
          maxLeftEdge[curRightEdge] = nextWord;
        }
      }
    }

    // backtrace: reverse the best path
    List<String> graph = new ArrayList<>();
    int backTrace = tokenCount;
    while (backTrace > 0) {
      String nextWord = maxLeftEdge[backTrace];
      Verify.verify(!nextWord.isEmpty(), "backtrace hit empty entry");
      graph.add(nextWord);
      // Steps back by the chosen word's length. An empty utterance skips this loop and returns an
      // empty list.
      backTrace -= nextWord.length();
    }
    Collections.reverse(graph);
    return graph;
  }

  private static class PatternMatchSet {

    private final Map<Integer, Integer> matches;

    private PatternMatchSet(Map<Integer, Integer> matches) {
      this.matches = matches;
    }

    static PatternMatchSet matchAll(String input, Pattern pattern) {
      Map<Integer, Integer> matches = AdaptiveMap.create();
      Matcher matcher = pattern.matcher(input);
      while (matcher.find()) {
        // find() yields non-overlapping matches, so each start holds one end and only the whole
        // match counts. In "abc12" the span "abc" alone is not a match.
        matches.put(matcher.start(), matcher.end());
      }
      return new PatternMatchSet(matches);
    }

    boolean hasMatchAt(int wordStart, int wordLength) {
      Integer end = matches.get(wordStart);
      return end != null && end == wordStart + wordLength;
    }
  }
}
