// Stand-in for the speech pre-processing engine (a native library no registry serves): only the members
// this app calls. No engine is present, so init() always reports failure.
package com.sec.vsg.voiceframework;

public class SpeechKit {

    public static int init() {
        return -1;
    }
}
