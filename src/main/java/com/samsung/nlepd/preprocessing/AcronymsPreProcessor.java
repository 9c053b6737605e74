package com.samsung.nlepd.preprocessing;

import java.util.LinkedHashMap;

/**
 * AcronymsPreProcessor identifies the acronyms in the utterance and replaces them with the forms
 * defined in the "acronyms" configuration
 */
public class AcronymsPreProcessor extends PreProcessor {
    public AcronymsPreProcessor(PreProcessor nextPreprocessor) {
        super(nextPreprocessor);
    }

    /**
     * This method takes the processedResults as input and replaces the acronyms present in
     * the last processed utterance with words defined in the configuration and updates the
     * processed utterance in both "last" and "acronyms" map of ProcessedResults.
     *
     * @param processedResults initially holds the original utterance input to auto-epd engine
     */
    @Override
    public void handle(ProcessedResults processedResults) {
        // Null when no "acronyms" section was loaded, and then the utterance passes through
        // unchanged.
        LinkedHashMap<String, String> acronyms = Configuration.getConfig("acronyms");
        String lastProcessedUtterance = (String) processedResults.processedMap.get("last");

        StringBuffer strBuffer = new StringBuffer();
        // Splitting on a single space keeps empty words from double spaces. Only exact whole-word
        // keys are replaced, e.g. "asap please" becomes "as soon as possible please " if asap maps
        // so.
        String[] words = lastProcessedUtterance.split(" ");
        if (acronyms != null) {
            for (int i = 0; i < words.length; i++) {
                if (acronyms.containsKey(words[i])) {
                    words[i] = acronyms.get(words[i]);
                }
                strBuffer.append(words[i]);
                strBuffer.append(" ");
            }
            // The rebuilt string always ends with one trailing space.
            lastProcessedUtterance = strBuffer.toString();
        }

        processedResults.processedMap.put("acronyms", lastProcessedUtterance);
        processedResults.processedMap.put("last", lastProcessedUtterance);
    }
}
