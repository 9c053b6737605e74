// Stand-in for an error event of the maker's on-device speech SDK, which no registry serves: only
// the members this app uses.
package com.samsung.sec.svoice.asr.ondeviceasr.handling;

import com.samsung.sec.sr.spl.asr.AsrError;

public class OnDeviceASRError {
    public final AsrError error;

    public OnDeviceASRError(AsrError error) {
        this.error = error;
    }

    public int getCode() {
        return error.getCode();
    }

    public String getInfo() {
        return error.name();
    }
}
