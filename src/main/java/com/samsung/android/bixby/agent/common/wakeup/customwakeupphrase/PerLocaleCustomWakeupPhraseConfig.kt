/*
 * Serializable per-locale settings for custom wake-up phrases. Every field has a default, so any
 * key missing when decoding becomes empty or false.
 */
package com.samsung.android.bixby.agent.common.wakeup.customwakeupphrase

import kotlinx.serialization.Serializable

@Serializable
data class PerLocaleCustomWakeupPhraseConfig(
    val locale: String = "",
    val examples: List<String> = listOf(),
    val guideTexts: List<String> = listOf(),
    val errorTextTooShort: String = "",
    val errorTextTooLong: String = "",
    val countryRestricted: Boolean = false,
    val supportedCountries: List<String> = listOf()
)
