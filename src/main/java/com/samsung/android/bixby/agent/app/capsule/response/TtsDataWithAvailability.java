/*
 * Wraps a Tts entry with an availability flag, which Gson writes as isAvailable, so a list of
 * voices can carry availability for each voice.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;

public class TtsDataWithAvailability extends Tts {
    @SerializedName("isAvailable")
    private boolean mIsAvailable;

    /**
     * Copies nine properties from ttsData through inherited setters, then sets availability; any
     * Tts property not listed keeps its default, and a null ttsData throws NullPointerException.
     */
    public TtsDataWithAvailability(Tts ttsData, boolean isAvailable) {
        setDeepLink(ttsData.getDeepLink());
        setDefaultProfile(ttsData.getDefaultProfile());
        setImageUrl(ttsData.getImageUrl());
        setName(ttsData.getName());
        setServerLocale(ttsData.getServerLocale());
        setServerProfile(ttsData.getServerProfile());
        setPreviewSampleText(ttsData.getPreviewSampleText());
        setCategory(ttsData.getCategory());
        setAllowedDeviceTypeList(ttsData.getAllowedDeviceTypeList());
        setAvailable(isAvailable);
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    public void setAvailable(boolean available) {
        mIsAvailable = available;
    }
}
