/*
 * Lazily builds one shared PredictionJNIRnn, created only after the native library loads.
 */
package com.samsung.nlepd.jni;

import android.util.Log;

public class PredictionJNIRnnWrapper {
    private static PredictionJNIRnn uniqueInstance = null;

    private PredictionJNIRnnWrapper(){
    }

    public static synchronized PredictionJNIRnn getInstance(){
        if(uniqueInstance == null) {
            if(PredictionJNIRnn.init()==0) {
                uniqueInstance = new PredictionJNIRnn();
            } else {
                Log.e("NL_EPD", "getInstance() : No NlEPD Library is exist");
            }
        }
        // Null when loading failed; the field stays null, so later calls retry.
        return uniqueInstance;
    }
}
