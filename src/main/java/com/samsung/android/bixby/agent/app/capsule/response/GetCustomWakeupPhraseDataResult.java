/*
 * Carries three flags about custom wakeup phrase data as a Gson-serialized ActionResult. Each flag
 * stays false until a setter or deserialized JSON sets it.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class GetCustomWakeupPhraseDataResult extends ActionResult {
    @SerializedName("isFeatureSupported")
    private boolean mIsFeatureSupported = false;
    @SerializedName("isFeatureAvailable")
    private boolean mIsFeatureAvailable = false;
    /**
     * The JSON key doesPhraseExist maps to mPhraseExist; the getter uses the JSON spelling, while
     * the setter is named setPhraseExist().
     */
    @SerializedName("doesPhraseExist")
    private boolean mPhraseExist = false;

    public boolean doesPhraseExist() {
        return mPhraseExist;
    }

    public boolean isFeatureAvailable() {
        return mIsFeatureAvailable;
    }

    public boolean isFeatureSupported() {
        return mIsFeatureSupported;
    }

    public void setFeatureAvailable(boolean featureAvailable) {
        mIsFeatureAvailable = featureAvailable;
    }

    public void setFeatureSupported(boolean featureSupported) {
        mIsFeatureSupported = featureSupported;
    }

    public void setPhraseExist(boolean phraseExist) {
        mPhraseExist = phraseExist;
    }
}
