/*
 * Reduces the sub-predictor outputs to one result by fixed priority: zero-pass, then rule-based,
 * then statistical. When a lower-priority result wins, the PerformanceData entries of the
 * higher-priority predictors are cleared, so the recorded data matches the choice.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.predictionUtilities.PredictionType;
import com.samsung.nlepd.testSuiteResults.PerformanceData;
import com.samsung.nlepd.util.Logger;

import java.util.List;

public class EN_USPredictionLogic implements IPredictionLogic {

	@Override
	public NLEPD_Output finalPrediction(List<NLEPD_Output> results) {
		
		NLEPD_Output statisticalResult = null;
        NLEPD_Output ruleBasedResult = null;
        NLEPD_Output zeroPassResult = null;
        
        for(int i=0; i < results.size();++i) {   
            
            // Null entries, such as a rule-based SKIP, are ignored. Any non-null output typed
            // neither Statistical nor ZeroPass counts as rule-based. A later output of the same
            // type overwrites an earlier one.
            if(results.get(i)!= null) {
                if(results.get(i).predictionType == PredictionType.Statistical) {
                	statisticalResult = results.get(i);
                }
                else if(results.get(i).predictionType == PredictionType.ZeroPass) {
                    zeroPassResult = results.get(i);
                }
                else {
                    ruleBasedResult = results.get(i);
                }

            }
        }
        PerformanceData performanceData = PerformanceData.getInstance();
        
        // Priority: zero-pass, then rule based, then statistical
        if(zeroPassResult != null) {
            Logger.getInstance().
                    Logger_D(getClass().getCanonicalName(), "Zero-pass Result : " + zeroPassResult.epdResult);
            return zeroPassResult;
        }
        else if(ruleBasedResult != null) {
            Logger.getInstance().
                    Logger_D(getClass().getCanonicalName(), "Rule based Result : " + ruleBasedResult.epdResult);
            performanceData.setZeroPassResultsNull();
            return ruleBasedResult;
        }
        else {
            // Falling through returns the statistical result, which is null when no predictor
            // produced an output, e.g. for an empty list.
            performanceData.setZeroPassResultsNull();
            performanceData.setRuleBasedNull();
        }
        return statisticalResult;
        
	}

}
