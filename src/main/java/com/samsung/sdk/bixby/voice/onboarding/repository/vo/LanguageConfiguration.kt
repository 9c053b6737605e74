/*
 * Immutable serializable pair whose fields both have defaults, so missing keys still decode.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

@Serializable
data class LanguageConfiguration(
    val bixbyLanguage: String = "",
    val configValue: Long = 0L
)
