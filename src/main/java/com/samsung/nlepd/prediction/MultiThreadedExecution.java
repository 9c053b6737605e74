/*
 * Runs the predict call of each non-null predictor on a fixed pool of three threads. Outputs are
 * appended in list order, not in finish order, and null outputs are kept. The pool is shut down at
 * the end of execute, so one instance serves a single call.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.preprocessing.ProcessedResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MultiThreadedExecution implements IExecutionManager {

	private ExecutorService executorService = Executors.newFixedThreadPool(3);

	@Override
	public void execute(ProcessedResults processedResult,List<IPrediction> initializedObjects, List<NLEPD_Output> output) throws InterruptedException, ExecutionException {
		final ProcessedResults proResult;
		proResult = processedResult;
		
		List<Future<NLEPD_Output>> futureList = new ArrayList<>();

		for(int i = 0; i < initializedObjects.size(); i++) {
			final IPrediction finalPredictionObject = initializedObjects.get(i);
			// Null slots from disabled predictors are skipped, so output can hold fewer entries
			// than the input list.
			if(finalPredictionObject == null) continue;
            Callable<NLEPD_Output> call = new Callable<NLEPD_Output>() {
				@Override
				public NLEPD_Output call() {
					return finalPredictionObject.predict(proResult);
				}
			};		
			futureList.add(executorService.submit(call));
		}
		// get blocks on each future in submit order. If a task threw, ExecutionException reaches
		// the caller and the outputs of later tasks are not added.
		for(Future<NLEPD_Output> data : futureList) {
			output.add(data.get());
		}
		executorService.shutdown();
		
	}
	
}
