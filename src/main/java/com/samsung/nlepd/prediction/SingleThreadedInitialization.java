/*
 * Initializes and tears down predictors one after another on the calling thread, skipping null
 * slots. CompositePrediction uses it for deInit, which is called on each predictor in list order;
 * a null list is ignored.
 */
package com.samsung.nlepd.prediction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SingleThreadedInitialization implements InitializationManager {

	@Override
	public void initialisePredictionObjects(String faordModel, File resPath, List<IPrediction> results) {

		for(int index=0; index < results.size();++index){
            final IPrediction predictionObject = results.get(index);
            if(predictionObject == null) continue;
            predictionObject.init(faordModel, resPath);

           }
		
	}

	@Override
	public void deinitialisePredictionObjects(ArrayList<IPrediction> predobjects) {
		if(predobjects != null) {
        	for(IPrediction predObject : predobjects) {
        		if(predObject != null) {
        			predObject.deInit();
        		}
        	}
        }
		
	}

}
