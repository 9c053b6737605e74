/*
 * Contract for taggers: initialize per locale and files directory, then report slot start-end
 * offsets and the matched domain.
 */
package com.samsung.nlepd.slotTagger;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Common Interface for Slot Tagger
 */
public interface ISlotTagger
{
    void Initialize(String locale, File filesDir);

    LinkedHashMap<Integer, Integer> findSlot(String utterance);

    String findDomain();
}
