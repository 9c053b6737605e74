/*
 * Wraps the concrete statistical model named in the culture data. init reads the model type from
 * the shared CultureSpecificDataWrapper, which CompositePrediction configures before initializing
 * its predictors. It then creates and initializes that model. predict delegates to the model and
 * tags the output as Statistical.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.modelParameters.CultureSpecificData;
import com.samsung.nlepd.modelParameters.CultureSpecificDataWrapper;
import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.predictionUtilities.PredictionType;
import com.samsung.nlepd.preprocessing.ProcessedResults;
import com.samsung.nlepd.util.Logger;

import java.io.File;

public class StatisticalPrediction implements IPrediction {

	private IStatisticalModel statisticalModel;

	@Override
	public void deInit() {
		if(statisticalModel != null)
			statisticalModel.deInit();
		
	}

	@Override
	public void init(String faordModel, File resPath) {
	
	
		// Relies on the wrapper already holding path and culture; the method arguments are only
		// passed on to the model.
		CultureSpecificData data1 =  CultureSpecificDataWrapper.getInstance().getCultureSpecificData();
		
		
		// Without culture data the model stays null and the error is only printed, not thrown.
		if(data1 == null) {
			try {
				throw new Exception("Culture specific data not loaded. load should be terminated.");
			} catch (Exception e) {
				e.printStackTrace();
			}
    		return;
		}
		
    	Logger.getInstance().Logger_D(this.getClass().getCanonicalName(), "Load file : " + data1.getModelType());
    	
		statisticalModel = StatisticalModelFactory.createModelObject(data1.getModelType());
		statisticalModel.init(faordModel, resPath);
		
	}

	@Override
	public NLEPD_Output predict(ProcessedResults processedResult) {
		// The output is tagged here so the selection logic can tell it apart from the other
		// predictors' outputs.
		NLEPD_Output output =  statisticalModel.predict(processedResult);
		output.predictionType = PredictionType.Statistical;
		return output;
		
	}


}
