/*
 * Maps each recognizer mode one to one onto the engine core mode of the same name. getAsrMode is
 * package-private, so the mapping is read only inside this package.
 */
package com.samsung.android.recognizer.ondevice.stt;

import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;

public enum RecognizerMode {
    NONE(ASRCoreMode.NONE),
    FULL(ASRCoreMode.FULL),
    PARTIAL(ASRCoreMode.PARTIAL),
    DICTATION(ASRCoreMode.DICTATION),
    WAKEUPLESS(ASRCoreMode.WAKEUPLESS);

    private final ASRCoreMode mode;

    RecognizerMode(ASRCoreMode mode) {
        this.mode = mode;
    }

    ASRCoreMode getAsrMode() {
        return mode;
    }
}
