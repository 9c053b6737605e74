// Stand-in for a status event of the maker's on-device speech SDK, which no registry serves: only
// the members this app uses.
package com.samsung.sec.svoice.asr.ondeviceasr.handling;

import com.samsung.sec.sr.spl.asr.AsrStatus;

public class OnDeviceASRStatus {
    public final AsrStatus status;

    public OnDeviceASRStatus(AsrStatus status) {
        this.status = status;
    }

    public int getCode() {
        return status.getCode();
    }

    public String getInfo() {
        return status.name();
    }
}
