package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import d.c.e.y.c_2;

/**
 * Adds a TtsInfo to the inherited weatherInfo; either may be null.
 */
public class BriefingResultData extends ResultData {

    @c_2("ttsInfo")
    private TtsInfo mTtsInfo;

    public TtsInfo getTtsInfo() { return mTtsInfo;}
}
