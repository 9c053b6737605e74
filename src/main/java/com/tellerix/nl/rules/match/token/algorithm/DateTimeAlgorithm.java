package com.tellerix.nl.rules.match.token.algorithm;

/**
 * Generates token-level matches on the provided utterance for the dateTime slot.
 */
public class DateTimeAlgorithm extends CoreSlotsTrieMatchAlgorithm { }
