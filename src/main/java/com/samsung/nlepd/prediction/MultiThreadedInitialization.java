/*
 * Initializes each non-null predictor as its own task on a fixed pool of three threads, then waits
 * for all of them before returning. The pool is shut down afterwards, so one instance handles a
 * single initialization.
 */
package com.samsung.nlepd.prediction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MultiThreadedInitialization implements InitializationManager {

	private ExecutorService executorService = Executors.newFixedThreadPool(3);
	
	@Override
	public void initialisePredictionObjects(String faordModel, File resPath, List<IPrediction> results) {
		// Copied into final locals so the anonymous Callables can capture them.
		final String culture; 
		culture = faordModel;
		final File resDir; 
		resDir = resPath;
		int size = results.size();
		 List<Future<Void>> futureList = new ArrayList<>();
		 
		 for(int i = 0; i < size; i++) {

	            final IPrediction finalPredictionObject = results.get(i);

	            if(finalPredictionObject == null) continue;          

	            Callable<Void> call = new Callable<Void>() {
	                @Override
	                public Void call() {
	                    finalPredictionObject.init(culture, resDir);
	                    return null;
	                }
	            };

	            futureList.add(executorService.submit(call));
	        }
		 
		 // Waiting on every future makes the method return only after all predictors have finished
		 // init. A failing init is printed and the wait continues with the rest.
		 for(Future<Void> data : futureList) {
	            try {
					data.get();
				} catch (ExecutionException e1) {
					e1.printStackTrace();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	        }
		 
		 executorService.shutdown();
	}

	@Override
	public void deinitialisePredictionObjects(ArrayList<IPrediction> predobjects) {
		
	}

}
