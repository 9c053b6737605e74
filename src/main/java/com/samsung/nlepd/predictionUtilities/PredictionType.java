package com.samsung.nlepd.predictionUtilities;

//PredictionType represents the type of prediction Engine.
//These include complete zero-pass, rule-based, statistical and composite engines.

public enum PredictionType {
    /**
     * ZeroPassPrediction tags every non-null output it returns with ZeroPass.
     */
    Rulebased,
    Statistical,
    ZeroPass,
    Composite,
    None
}
