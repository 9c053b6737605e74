package com.samsung.nlepd.predictionUtilities;

//This enum classifies the AutoEPD mode

public enum EpdMode {
    /**
     * Where AutoEPD runs, with UNKNOWN as the third value.
     */
    ONDEVICE,
    CLOUD,
    UNKNOWN
}
