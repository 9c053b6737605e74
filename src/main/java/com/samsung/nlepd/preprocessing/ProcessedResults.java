package com.samsung.nlepd.preprocessing;

import java.util.HashMap;

/**
 * ProcessedResults contains processedMap : a intermediate 'data store' to facilitate communication among various preprocessor(s).
 * is initialized with the original utterance(non-preprocessed)
 * has a default key-value pair "last" for indicating the last processed utterance by the preprocessors
 * has key-value pair "utterance" for indicating the original non-processed utterance
 */

public class ProcessedResults {
    public HashMap<String, Object> processedMap;

    private ProcessedResults() {
    }

    /**
     * A null utterance fails here on toLowerCase. Every preprocessor starts from this lowercased
     * "last".
     */
    public ProcessedResults(String utterance) {
        processedMap = new HashMap<>();
        processedMap.put("utterance", utterance);
        processedMap.put("last", utterance.toLowerCase());
    }
}
