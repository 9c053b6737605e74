// Stand-in for the back end of the maker's NL end-point (AEPD) engine, which no registry serves:
// runs com.samsung.nlepd.NLEPD of this tree when a resource folder is given, and predicts
// "not finished" when none is.
package com.samsung.nlepd.engine;

import com.samsung.nlepd.NLEPD;
import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.EpdMode;

import java.io.File;

public class AepdBackend {
    private NLEPD nlepd;

    void init(String languageTag, File resourceFolder, RecognitionEngine.EngineType type) {
        if (resourceFolder == null) {
            return;
        }
        nlepd = new NLEPD();
        nlepd.init(languageTag, null, resourceFolder,
                type == RecognitionEngine.EngineType.CLOUD ? EpdMode.CLOUD : EpdMode.ONDEVICE);
    }

    RecognitionEngine.ResultState predict(String text) {
        if (nlepd == null) {
            return RecognitionEngine.ResultState.INCOMPLETE;
        }
        EPDResult result = nlepd.predictEndPoint(text);
        switch (result) {
            case EPD:
            case FORCED_EPD:
                return RecognitionEngine.ResultState.COMPLETE;
            case REJECT:
                return RecognitionEngine.ResultState.REJECT;
            default:
                return RecognitionEngine.ResultState.INCOMPLETE;
        }
    }

    void release() {
        if (nlepd != null) {
            nlepd.deInit();
            nlepd = null;
        }
    }
}
