/*
 * Contract for a concrete statistical model, created by StatisticalModelFactory and driven by
 * StatisticalPrediction through init, predict and deInit.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.preprocessing.ProcessedResults;

import java.io.File;

public interface IStatisticalModel {
	
	public void deInit();
	  
	public void init(String faordModel, File resPath);
	
	public  NLEPD_Output predict(ProcessedResults processedResult);

}
