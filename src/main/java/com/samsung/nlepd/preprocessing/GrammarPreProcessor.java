/*
 * Substitutes whole words of the lowercased utterance with replacements from the "grammar"
 * section, and stores the text under "grammar" and "last".
 */
package com.samsung.nlepd.preprocessing;

import java.util.LinkedHashMap;

public class GrammarPreProcessor extends PreProcessor {
    public GrammarPreProcessor(PreProcessor nextPreprocessor) {
        super(nextPreprocessor);
    }

    @Override
    public void handle(ProcessedResults processedResults) {
        LinkedHashMap<String, String> grammars = Configuration.getConfig("grammar");
        String lastProcessedUtterance = (String) processedResults.processedMap.get("last");
        // The text before replacement is saved as "unprocessed", which ZeroPassPrediction checks
        // for trailing digits.
        processedResults.processedMap.put("unprocessed", lastProcessedUtterance);
        String[] words = lastProcessedUtterance.split(" ");
        StringBuffer newStrBuffer = new StringBuffer();

        // Words match only exactly after splitting on single spaces, and each output word gets a
        // trailing space. With an entry mapping "u" to "you", "thank u" becomes "thank you ".
        if (grammars != null) {
            for (int i = 0; i < words.length; i++) {
                if (grammars.containsKey(words[i])) {
                    words[i] = grammars.get(words[i]);
                }
                newStrBuffer.append(words[i]);
                newStrBuffer.append(" ");
            }
            lastProcessedUtterance = newStrBuffer.toString();
        }
        processedResults.processedMap.put("grammar", lastProcessedUtterance);
        processedResults.processedMap.put("last", lastProcessedUtterance);
    }
}
