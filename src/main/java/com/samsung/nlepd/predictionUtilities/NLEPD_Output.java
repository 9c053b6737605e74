package com.samsung.nlepd.predictionUtilities;

//NLEPD_Output holds the output of Auto-EPD
//It contains prediction type associated with the prediction
//and its EPD Result

public class NLEPD_Output {
    /**
     * Stays null until a predictor sets it.
     */
    public PredictionType predictionType;
    public EPDResult epdResult;


    public NLEPD_Output() {
        // Any output a predictor does not set explicitly reads as REJECT.
        epdResult = EPDResult.REJECT;
    }

    @Override
    public String toString() {
        return ("EPDResult: " + this.epdResult);
    }
}
