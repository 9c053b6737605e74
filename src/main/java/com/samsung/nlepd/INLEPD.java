package com.samsung.nlepd;

import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.EpdMode;
import com.samsung.nlepd.testSuiteResults.ICallback;

import java.io.File;

/**
 * This is NLEPD interface. This interface will be used by clients to call NLEPD.
 * init() and deinit() will be called only once in the lifecycle. setContext will be called before
 * predictEndPoint().
 */
public interface INLEPD {
    /**
     * This will load the model and resources for NLEPD.
     * @param language Language for configuring NLEPD.
     */
    void init(String language, ICallback callback, File contextBasePath,EpdMode epdMode);

    /**
     * This will free up resources loaded by NLEPD in init. It will be called when the component
     * will no longer be used.
     */
    void deInit();

    /**
     * This will predictEndPoint will take input as latest utterance and give theEPD decision
     * in return.
     * @param utterance Latest utterance
     * @return result as EPD or Not EPD or Reject.
     */
    EPDResult predictEndPoint(String utterance);

    /**
     * This will set the contextual information of currently running conversation. It will be
     * called before predictEndPoint().
     */
    void setContext(AdaptiveEPDContext context);
}
