/*
 * Briefing payload: inherited weather info plus a TTS block read from the JSON key ttsInfo.
 */
package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import com.google.gson.annotations.SerializedName;

public class BriefingResultData extends ResultData {

    @SerializedName("ttsInfo")
    private TtsInfo mTtsInfo;

    public TtsInfo getTtsInfo() { return mTtsInfo;}
}
