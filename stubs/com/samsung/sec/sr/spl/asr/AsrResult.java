// Stand-in for a result of the maker's on-device speech engine, which no registry serves: the
// JSON text the engine reports and whether it is final.
package com.samsung.sec.sr.spl.asr;

public class AsrResult {
    private final String json;
    private final boolean isFinal;

    public AsrResult(String json, int flag) {
        this.json = json;
        this.isFinal = flag != 0;
    }

    public String getJson() {
        return json;
    }

    public boolean isFinal() {
        return isFinal;
    }
}
