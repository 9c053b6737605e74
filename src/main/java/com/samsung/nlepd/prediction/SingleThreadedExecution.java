/*
 * Runs each non-null predictor in list order on the calling thread and appends every result to
 * output, null ones included. Unlike the pooled version it throws no checked exceptions.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.preprocessing.ProcessedResults;

import java.util.List;

public class SingleThreadedExecution implements IExecutionManager {

	@Override
	public void execute(ProcessedResults processedResult,List<IPrediction> initializedObjects, List<NLEPD_Output> output) {
	
	for(int i = 0; i < initializedObjects.size(); i++){
        final IPrediction predictionObject = initializedObjects.get(i);
        if(predictionObject == null) continue;
        output.add(predictionObject.predict(processedResult));
      }	
		
		
	}

}
