/*
 * Deserializable response model carrying the latest terms, the terms the user agreed to, the
 * decided country code and country flags.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import com.samsung.sdk.bixby.voice.onboarding.repository.vo.LatestTnc
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.UserAgreedTnc
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to defaults: null lists, false flags and a zero nextCallableTime;
 * SerialName maps three JSON keys to renamed properties.
 */
@Serializable
data class RetrieveDetail(
    @SerialName("latestTnc")
    val latestTncs: List<LatestTnc>? = null,
    @SerialName("userAgreedTnc")
    val userAgreedTncs: List<UserAgreedTnc>? = null,
    val decidedCountryCode: String? = null,
    @SerialName("isGDPRCountry")
    val isGdprCountry: Boolean = false,
    val isNotifyTncCountry: Boolean = false,
    val nextCallableTime: Int = 0
)
