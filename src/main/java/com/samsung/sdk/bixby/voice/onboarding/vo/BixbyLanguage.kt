/*
 * Value pairing a language tag with its display name and a default flag.
 */
package com.samsung.sdk.bixby.voice.onboarding.vo

data class BixbyLanguage(
    val languageTag: String,
    val displayName: String,
    val isDefault: Boolean
)
