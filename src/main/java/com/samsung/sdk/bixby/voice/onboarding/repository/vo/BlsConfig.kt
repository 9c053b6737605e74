/*
 * Mutable serializable settings holder; defaults let decoding succeed when any field is missing.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

@Serializable
data class BlsConfig(
    var deviceType: String? = null,
    var defaultConfigValue: Long = 0L,
    var languageConfiguration: List<LanguageConfiguration>? = null
)
