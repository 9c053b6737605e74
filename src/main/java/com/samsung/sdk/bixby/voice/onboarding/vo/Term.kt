/*
 * Serializable term entry whose isAgreed is its only mutable field, and which maps type strings to
 * an optional-terms label.
 */
package com.samsung.sdk.bixby.voice.onboarding.vo

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from decoded input.
 */
@Serializable
data class Term(
    val type: String,
    val version: String,
    val isOptional: Boolean,
    val url: String = "",
    val code: String = "",
    val clientPresentType: String = "",
    var isAgreed: Boolean = false
) {
    /**
     * Five known types get fixed labels, e.g. "MarketingReceivingInfo" gives "Marketing"; any
     * other type returns clientPresentType.
     */
    fun getOptionalTncType(): String {
        return when (type) {
            "personalizationAgreement" -> "Personalization"
            "chnSamsungAnalysis" -> "SamsungAnalysis"
            "AllowVoiceprintReview" -> "AllowVoiceprintReview"
            "MarketingReceivingInfo" -> "Marketing"
            "glbAudioRecordingReview" -> "AudioSaving"
            else -> clientPresentType
        }
    }
}
