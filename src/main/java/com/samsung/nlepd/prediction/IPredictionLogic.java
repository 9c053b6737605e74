/*
 * Strategy that reduces the list of sub-predictor outputs to one final output.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.NLEPD_Output;

import java.util.List;

public interface IPredictionLogic {
	
	NLEPD_Output finalPrediction(List<NLEPD_Output> results);

}
