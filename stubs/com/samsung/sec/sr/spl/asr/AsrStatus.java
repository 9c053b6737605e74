// Stand-in for the status codes of the maker's on-device speech engine, which no registry
// serves: only the constants and members this app uses.
package com.samsung.sec.sr.spl.asr;

public enum AsrStatus {
    INIT_DONE,
    DECODING_STARTED,
    DECODING_DONE,
    DECODING_CANCELED;

    public int getCode() {
        return ordinal() + 1;
    }
}
