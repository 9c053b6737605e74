package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import d.c.e.y.c_2;

/**
 * Values are exposed only through getters; there are no setters.
 */
public class TtsInfo {

    @c_2("audioData")
    private String mAudioData;

    @c_2("channel")
    private String mChannel;

    @c_2("encoding")
    private String mEncoding;

    /**
     * A short holds -32768 to 32767, so a rate such as 16000 fits.
     */
    @c_2("sampleRate")
    private short mSampleRate;

    @c_2("sentence")
    private String mSentence;

    public String getAudioData() {
        return mAudioData;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getEncoding() {
        return mEncoding;
    }

    public short getSampleRate() { return mSampleRate;}

    public String getSentence() {
        return mSentence;
    }
}
