/*
 * Registration request body; each field maps to the JSON key in its SerializedName, and all are
 * nullable with no defaults, unlike the re-consent terms list.
 */
package com.samsung.android.bixby.onboarding.model.entity.headless

import com.google.gson.annotations.SerializedName
import com.samsung.sdk.bixby.voice.onboarding.vo.Term

data class RegistrationParams(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("mcc") val mcc: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("voiceStyle") val voiceStyle: String?,
    @SerializedName("terms") val terms: List<Term>?,
    @SerializedName("endpointSetName") val endpointSetName: String?
)
