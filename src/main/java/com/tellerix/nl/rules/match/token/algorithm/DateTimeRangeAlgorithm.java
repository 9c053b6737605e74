package com.tellerix.nl.rules.match.token.algorithm;

/**
 * Generates token-level matches on the provided utterance for the dateTimeRange slot.
 */
public class DateTimeRangeAlgorithm extends CoreSlotsTrieMatchAlgorithm { }
