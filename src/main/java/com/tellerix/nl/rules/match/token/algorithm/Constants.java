package com.tellerix.nl.rules.match.token.algorithm;

/**
 * Definition of shared constants.
 */
class Constants {

    /**
     * Score given to every match by the trie, dynamic, literal, numeric, regex and static
     * algorithms.
     */
    static final int BASE_SCORE = 100;
}
