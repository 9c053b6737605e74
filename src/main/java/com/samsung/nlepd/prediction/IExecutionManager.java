/*
 * Contract for running a list of initialized predictors on one input and appending their outputs
 * to a caller-supplied list, either sequentially or on worker threads.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.preprocessing.ProcessedResults;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IExecutionManager {
	
	public void execute(ProcessedResults processedResult, List<IPrediction> initializedObjects, List<NLEPD_Output> output) throws InterruptedException, ExecutionException;

}
