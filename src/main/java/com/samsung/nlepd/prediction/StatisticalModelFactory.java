/*
 * Selects a statistical model by its exact, case-sensitive name, Bert or Bilstm; any other name
 * returns null.
 */
package com.samsung.nlepd.prediction;

public class StatisticalModelFactory {

    public static IStatisticalModel createModelObject(String modelName) {

        if(modelName.equals("Bert")) {
            return new BertModel();
        }
        else if(modelName.equals("Bilstm")){
        	return new BilstmModel();
        }
        return null;
    }
}
