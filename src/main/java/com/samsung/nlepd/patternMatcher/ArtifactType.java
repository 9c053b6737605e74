/*
 * Enumerates twelve artifact kinds: concepts, slot patterns, and various pattern and utterance
 * sets.
 */
package com.samsung.nlepd.patternMatcher;

public enum ArtifactType {
    Concepts,
    SlotPatterns,
    EPDPatterns,
    NOTEPDPatterns,
    RejectEPDPatterns,
    OODPatterns,
    RejectPatterns,
    RejectUtterances,
    epdUtterances,
    notEPDUtterances,
    epdRejectUtterances,
    zeropassSkipPatterns,
}
