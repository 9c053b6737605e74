/*
 * Lazily creates one shared SpeechKit once SpeechKit.init() returns 0; otherwise it logs a warning
 * and returns null.
 */
package com.sec.vsg.voiceframework;

import com.sec.vsg.voiceframework.process.ProcessLOGS;

public class SpeechKitWrapper {
    public static SpeechKit uniqueInstance = null;
    public static final String TAG = "SpeechKitWrapper";

    public static synchronized SpeechKit getInstance() {

        if (uniqueInstance == null) {
            // A failure leaves the cache null, so later calls retry init.
            if (SpeechKit.init() == 0) {
                uniqueInstance = new SpeechKit();
            } else {
                ProcessLOGS.warn(TAG, "getInstance() : No Preprocess Library is exist");
            }
        }
        return uniqueInstance;
    }

}
