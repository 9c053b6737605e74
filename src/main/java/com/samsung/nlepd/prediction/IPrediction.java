/*
 * Lifecycle shared by the predictors and the composite: init with culture and resource directory,
 * predict for each input, then deInit.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.preprocessing.ProcessedResults;

import java.io.File;

public interface IPrediction {
	
	public void deInit();
	public void init(String faordModel, File resPath);
	public NLEPD_Output predict(ProcessedResults processedResult);

}
