/*
 * Selection logic for ko_KR that returns null for any input list, so callers get no final output
 * from it.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.NLEPD_Output;

import java.util.List;

public class KO_KRPredictionLogic implements IPredictionLogic {

	@Override
	public NLEPD_Output finalPrediction(List<NLEPD_Output> vec) {
		return null;
	}

}
