/*
 * Collects six independent boolean flags about wake-up, voice enrollment support, voice match,
 * sound detection, trainingless support and whether a voice is enrolled. Each stays false until
 * its setter runs, and the setters can be called in any order. Gson writes the flags under the
 * names given in the annotations.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.common.action.ActionResult;

public class TormeVanResult extends ActionResult {
    @SerializedName("isWakeUpEnabled")
    private boolean mIsWakeUpEnabled;
    @SerializedName("isVoiceEnrollmentSupported")
    private boolean mIsVoiceEnrollmentSupported;
    @SerializedName("isVoiceMatchEnabled")
    private boolean mIsVoiceMatchEnabled;
    @SerializedName("isSoundDetectorEnabled")
    private boolean mIsSoundDetectorEnabled;
    @SerializedName("isTraininglessSupported")
    private boolean mIsTraininglessSupported;
    /**
     * The JSON key isEnrolledVoice orders its words differently from the field and
     * setVoiceEnrolled, so code that reads the output must use the key.
     */
    @SerializedName("isEnrolledVoice")
    private boolean mIsVoiceEnrolled;

    public void setSoundDetectorEnabled(boolean enabled) {
        mIsSoundDetectorEnabled = enabled;
    }

    public void setTraininglessSupported(boolean supported) {
        mIsTraininglessSupported = supported;
    }

    public void setVoiceEnrolled(boolean enrolled) {
        mIsVoiceEnrolled = enrolled;
    }

    public void setVoiceEnrollmentSupported(boolean supported) {
        mIsVoiceEnrollmentSupported = supported;
    }

    public void setVoiceMatchEnabled(boolean enabled) {
        mIsVoiceMatchEnabled = enabled;
    }

    public void setWakeUpEnabled(boolean enabled) {
        mIsWakeUpEnabled = enabled;
    }

}
