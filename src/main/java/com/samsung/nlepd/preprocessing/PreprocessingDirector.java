/*
 * Builds the ordered list of preprocessing stages for a locale and runs each stage over one shared
 * ProcessedResults. Only "en-US" gets a chain, and processInputUtterance needs buildChain to have
 * run first.
 */
package com.samsung.nlepd.preprocessing;

import java.util.ArrayList;

public class PreprocessingDirector {
    ArrayList<PreProcessor> preProcessors;

    public boolean buildChain(String locale) {
        preProcessors = new ArrayList<>();
        if (locale.equals("en-US")) {
            // The stages are unlinked and run in list order. Grammar must come first to record
            // "unprocessed", and tokenization comes last so it reads the final "last".
            preProcessors.add(new GrammarPreProcessor(null));
            preProcessors.add(new AcronymsPreProcessor(null));
            preProcessors.add(new PolitePhrasePreProcessor(null));
            preProcessors.add(new CalculatorExpressionPreProcessor(null));
            preProcessors.add(new DeepCleanPreProcessor(null));
            preProcessors.add(new SlotTaggerPreProcessor(null));
            preProcessors.add(new TokenizerBertPreProcessor(null));
            return true;
        }
        return false;
    }

    public void processInputUtterance(ProcessedResults processedResults) {
        for (PreProcessor preProcessor : preProcessors) {
            preProcessor.handleProcess(processedResults);
        }
    }
}
