/*
 * Combines up to three sub-predictors (zero-pass, rule-based and statistical) into one
 * IPrediction. init loads culture data through the static CultureSpecificDataWrapper and creates
 * only the predictors whose flags are on. It then initializes them in parallel. predict runs each
 * non-null predictor on a thread pool, stores the collected outputs in PerformanceData, and lets
 * the en_US logic pick one. init must run before predict or deInit, since both read the list it
 * builds. Disabled predictors stay as null slots in that list, and the managers skip them.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.modelParameters.CultureSpecificData;
import com.samsung.nlepd.modelParameters.CultureSpecificDataWrapper;
import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.predictionUtilities.PredictionType;
import com.samsung.nlepd.preprocessing.ProcessedResults;
import com.samsung.nlepd.testSuiteResults.PerformanceData;
import com.samsung.nlepd.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class CompositePrediction implements IPrediction{

	private IPrediction statisticalPredObj = null;
	private IPrediction ruleBasedPredObj = null;
	private IPrediction zeropassPredObj = null;
	CultureSpecificData data;
	private List<NLEPD_Output> results;
	private ArrayList<IPrediction> predictionobjects;
	private InitializationManager initializationManager;
	private InitializationManager deinitializationManager;
	private String cultureInternal;
	
	
	@Override
	public void deInit() {
		
		// Teardown uses the sequential manager, which calls deInit on each non-null predictor in
		// list order.
		deinitializationManager = InitializationObjectFactory.createInitializationObjects(initalizationType.singleThreaded);
        deinitializationManager.deinitialisePredictionObjects(predictionobjects);
		
	}

	@Override
	public void init(String faordModel, File resPath) {
		
       // Kept so the culture survives past init; the same string is also handed to every
       // sub-predictor below.
       cultureInternal = faordModel;
		
		String modifiedPath = resPath.getAbsolutePath();
		// Ensures the stored path ends in a separator, e.g. /data/res becomes /data/res/.
		if(modifiedPath.charAt(modifiedPath.length() - 1) != '/') {
			modifiedPath += "/";
		}
		
        // Path and culture are set statically before getInstance, so they are already in place
        // when the data is fetched on the next step.
        CultureSpecificDataWrapper.setFilePath(modifiedPath);
        CultureSpecificDataWrapper.setCulture(cultureInternal);
        
        
        data =  CultureSpecificDataWrapper.getInstance().getCultureSpecificData();

        // Without culture data no predictor is created and predictionobjects is never built.
        if( data == null) { 
            Logger.getInstance().Logger_E(this.getClass().getCanonicalName(), "Culture specific data is null. Load is not successful");
            return;
        }
        
        
      
        // Each predictor is created only when its flag is on; otherwise its field stays null.
        if (data.isRuleEnabled()) {
            ruleBasedPredObj = PredictionObjectFactory.createPredictionObject(PredictionType.Rulebased);
        }

        if (data.isStatisticalEnabled()) {
            statisticalPredObj = PredictionObjectFactory.createPredictionObject(PredictionType.Statistical);
        }
        if (data.isZeroPassEnabled()) {
            zeropassPredObj = PredictionObjectFactory.createPredictionObject(PredictionType.ZeroPass);
        }
        
        predictionobjects = new ArrayList<IPrediction>();
        
        // This order fixes the order of results: zero-pass, rule-based, statistical, minus any
        // null slots the managers skip.
        predictionobjects.add(zeropassPredObj);
        predictionobjects.add(ruleBasedPredObj);
        predictionobjects.add(statisticalPredObj);
        
        // A fresh pooled manager is needed because it shuts down its own pool at the end of one
        // call.
        initializationManager = InitializationObjectFactory.createInitializationObjects(initalizationType.multiThreaded);
        initializationManager.initialisePredictionObjects(faordModel, resPath, predictionobjects);
        
        
		
	}

	@Override
	public NLEPD_Output predict(ProcessedResults processedResult) {
		// A new executor is created on every call because MultiThreadedExecution shuts down its
		// pool when execute finishes.
		IExecutionManager executionManager = ExecutionObjectFactory.createExecutionObjects(initalizationType.multiThreaded);
		// results is a field, so each call replaces the list handed to PerformanceData by the
		// previous call.
		results = new ArrayList<NLEPD_Output>();
    	try {
			executionManager.execute(processedResult,predictionobjects, (ArrayList<NLEPD_Output>) results);
		} catch (ExecutionException e) {
			// On failure the trace is printed, and outputs already collected before the failing
			// task are still passed on.
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
        
    	PerformanceData performanceData = PerformanceData.getInstance();
		performanceData.setResults(results);
        // The en_US selection logic is used here whatever cultureInternal holds.
        return PredictionLogicObjectFactory.createPredictionLogicObjects(logicType.en_US).finalPrediction(results);
        
	}
	
}
