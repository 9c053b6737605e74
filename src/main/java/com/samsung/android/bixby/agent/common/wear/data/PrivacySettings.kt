/*
 * Holds privacy settings for Gson, with the audio recording review values in a nested object that
 * defaults to null, while every string defaults to empty.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class PrivacySettings(@SerializedName("audioRecordingReview") val audioRecordingReview: AudioRecordingReview? = null,
                           @SerializedName("readAloudContent") val readAloudContent: String? = "",
                           @SerializedName("personalizedBixby") val personalizedBixby: String? = "") {
    /**
     * Only arrIsAllowed is renamed, to isAllowed, and it is held as a String.
     */
    data class AudioRecordingReview(@SerializedName("arrUrl") val arrUrl: String? = "",
                                    @SerializedName("arrUserVersion") val arrUserVersion: String? = "",
                                    @SerializedName("arrIsAllowed") val isAllowed: String? = "")
}
