/*
 * Contract for initializing a list of predictors with one culture and resource path, and for
 * tearing the list down again.
 */
package com.samsung.nlepd.prediction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface InitializationManager {
	public void initialisePredictionObjects(String faordModel, File resPath, List<IPrediction> results);
	public void deinitialisePredictionObjects(ArrayList<IPrediction> predobjects);
}
