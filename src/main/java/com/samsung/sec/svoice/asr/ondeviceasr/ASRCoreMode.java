/*
 * Maps each public recognition mode onto its native AsrMode value, which the OnDeviceASR init
 * overloads unwrap through get() before calling the engine.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import com.samsung.sec.sr.spl.asr.AsrMode;

public enum ASRCoreMode {
    NONE(AsrMode.NONE),
    FULL(AsrMode.FULL),
    PARTIAL(AsrMode.PARTIAL),
    DICTATION(AsrMode.DICTATION),
    WAKEUPLESS(AsrMode.WAKEUPLESS);

    private AsrMode mode;
    ASRCoreMode (AsrMode mode) {
        this.mode = mode;
    }

    AsrMode get() {
        return this.mode;
    }
}
