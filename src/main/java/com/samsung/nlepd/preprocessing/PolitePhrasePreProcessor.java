package com.samsung.nlepd.preprocessing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PolitePhrasePreProcessor replaces the polite phrases in the utterance
 * - all polite phrases and their replacements are defined in the "polite" configuration
 */
public class PolitePhrasePreProcessor extends PreProcessor {
    public PolitePhrasePreProcessor(PreProcessor nextPreprocessor) {
        super(nextPreprocessor);
    }

    /**
     * This method takes the processedResults as input and replaces the polite phrases present in
     * the last processed utterance with the replacements defined in the configuration and updates the
     * processed utterance in both "last" and "polite" map of ProcessedResults.
     *
     * @param processedResults initially holds the original utterance input to auto-epd engine
     */
    @Override
    public void handle(ProcessedResults processedResults) {
        // Applied in map order, each replacement working on the output of the previous one.
        LinkedHashMap<String, String> politePhrases = Configuration.getConfig("polite");
        String lastProcessedUtterance = (String) processedResults.processedMap.get("last");

        if (politePhrases != null) {
            for (Map.Entry<String, String> politePhrase : politePhrases.entrySet()) {
                if (lastProcessedUtterance.length() == 0) {
                    break;
                } else {
                    //checking sub-string before replacing
                    if (lastProcessedUtterance.contains(politePhrase.getKey())) {
                        lastProcessedUtterance = lastProcessedUtterance.replaceAll(politePhrase.getKey(), politePhrase.getValue());
                    }
                }
            }
        }

        // When no "polite" section exists, both keys get the utterance unchanged.
        processedResults.processedMap.put("polite", lastProcessedUtterance);
        processedResults.processedMap.put("last", lastProcessedUtterance);
    }
}
