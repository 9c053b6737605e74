package com.samsung.nlepd.preprocessing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DeepCleanPreProcessor applies the "deepclean" regex replacements to the utterance
 */
public class DeepCleanPreProcessor extends PreProcessor {
    public DeepCleanPreProcessor(PreProcessor nextPreprocessor) {
        super(nextPreprocessor);
    }

    /**
     * This method takes the processedResults as input, applies every configured replacement
     * to the last processed utterance and updates the processed utterance
     * in both "last" and "deepclean" map of ProcessedResults.
     *
     * @param processedResults initially holds the original utterance input to auto-epd engine
     */
    @Override
    public void handle(ProcessedResults processedResults) {
        // Keys are regexes applied in map order, each to the previous result. Values may use
        // replaceAll group references.
        LinkedHashMap<String, String> deepcleans = Configuration.getConfig("deepclean");
        String lastProcessedUtterance = (String) processedResults.processedMap.get("last");
        if (deepcleans != null) {
            for (Map.Entry<String, String> deepclean : deepcleans.entrySet()) {
                // Stops early once a replacement empties the utterance.
                if (lastProcessedUtterance.length() == 0) {
                    break;
                } else {
                    lastProcessedUtterance = lastProcessedUtterance.replaceAll(deepclean.getKey(), deepclean.getValue());
                }
            }
        }
        processedResults.processedMap.put("deepclean", lastProcessedUtterance);
        processedResults.processedMap.put("last", lastProcessedUtterance);
    }
}
