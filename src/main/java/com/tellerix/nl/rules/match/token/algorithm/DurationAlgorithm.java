package com.tellerix.nl.rules.match.token.algorithm;

/**
 * Generates token-level matches on the provided utterance for the duration slot.
 */
public class DurationAlgorithm extends CoreSlotsTrieMatchAlgorithm {

}
