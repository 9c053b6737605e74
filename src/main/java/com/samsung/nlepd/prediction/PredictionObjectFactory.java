/*
 * Creates a predictor for a PredictionType: rule-based, statistical, zero-pass or composite, and
 * null for anything else. Each call returns a new instance, which the caller then initializes.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.PredictionType;

public class PredictionObjectFactory {

	public static IPrediction createPredictionObject(PredictionType type)
	{
		if(type == PredictionType.Rulebased) {
			return new RuleBasedPrediction();
            }
            else if(type == PredictionType.Statistical) {
                return new StatisticalPrediction();
            }
            else if(type == PredictionType.ZeroPass) {
                return new ZeroPassPrediction();
            }
            else if(type == PredictionType.Composite) {
                return new CompositePrediction();
            }
		
		else return null;
		
	}
}
