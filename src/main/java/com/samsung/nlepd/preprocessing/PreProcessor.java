/*
 * Base of a chained preprocessing stage: handleProcess runs this stage's handle on the shared
 * ProcessedResults, then forwards it to the next stage if one is set.
 */
package com.samsung.nlepd.preprocessing;

public abstract class PreProcessor {
    public PreProcessor nextPreProcessor;

    public PreProcessor(PreProcessor preProcessor) {
        nextPreProcessor = preProcessor;
    }

    public void handleProcess(ProcessedResults processedResults) {
        handle(processedResults);
        if (nextPreProcessor != null) {
            nextPreProcessor.handleProcess(processedResults);
        }
    }

    public abstract void handle(ProcessedResults processedResults);
}
