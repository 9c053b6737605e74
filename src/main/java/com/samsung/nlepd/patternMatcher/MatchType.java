package com.samsung.nlepd.patternMatcher;

/**
 * Enum for supporting match types.
 */
public enum MatchType {
    /**
     * Utterance should be classified as complete
     */
    Complete,
    /**
     * Utterance should be classified as incomplete
     */
    Partial,
    /**
     * Utterance should result in rejection
     */
    Reject,
    /**
     * Utterance should result in Zero pass "SKIP"
     */
    ZeroPassSkip,
    /**
     * The lone semicolon ends the constant list, so fields or methods may follow.
     */
    ;
}
