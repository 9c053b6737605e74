/*
 * Gson-mapped text-to-speech block of a briefing result: audio data as a string, its channel,
 * encoding and sample rate, and the sentence. Missing strings stay null and a missing sampleRate
 * stays 0.
 */
package com.samsung.android.bixby.agent.feature.briefing.responsedata;

import com.google.gson.annotations.SerializedName;

public class TtsInfo {

    @SerializedName("audioData")
    private String mAudioData;

    @SerializedName("channel")
    private String mChannel;

    @SerializedName("encoding")
    private String mEncoding;

    /**
     * Held as a short, so only values in -32768..32767 fit here.
     */
    @SerializedName("sampleRate")
    private short mSampleRate;

    @SerializedName("sentence")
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
