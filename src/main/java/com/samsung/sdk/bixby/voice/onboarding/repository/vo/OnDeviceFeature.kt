/*
 * Serializable holder of an optional language code and feature-name list, read from the key
 * supportedFeature; absent fields decode as null.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
internal class OnDeviceFeature (
    val languageCode: String? = null,
    @SerialName("supportedFeature") val supportedFeatures: List<String>? = null
) {

    companion object {
        const val VF = "vf"
        const val WLC = "wlc"
    }
}
