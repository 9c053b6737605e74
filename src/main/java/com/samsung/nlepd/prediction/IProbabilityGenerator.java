/*
 * Exposes two float probabilities, one labelled complete and one labelled incomplete.
 */
package com.samsung.nlepd.prediction;

interface IProbabilityGenerator {

    float getCompleteProbability();
    float getInCompleteProbability();
}
