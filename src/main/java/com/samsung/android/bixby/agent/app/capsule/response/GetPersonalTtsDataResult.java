/*
 * Reports whether the personal TTS feature is supported and available, as two Gson-serialized
 * flags on an ActionResult, both false by default.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class GetPersonalTtsDataResult extends ActionResult {
    /**
     * Uses the same two JSON keys as GetCustomWakeupPhraseDataResult, without doesPhraseExist.
     */
    @SerializedName("isFeatureSupported")
    private boolean mIsFeatureSupported = false;
    @SerializedName("isFeatureAvailable")
    private boolean mIsFeatureAvailable = false;

    public boolean isFeatureAvailable() {
        return mIsFeatureAvailable;
    }

    public boolean isFeatureSupported() {
        return mIsFeatureSupported;
    }

    public void setFeatureAvailable(boolean isFeatureAvailable) {
        mIsFeatureAvailable = isFeatureAvailable;
    }

    public void setFeatureSupported(boolean isFeatureSupported) {
        mIsFeatureSupported = isFeatureSupported;
    }
}
