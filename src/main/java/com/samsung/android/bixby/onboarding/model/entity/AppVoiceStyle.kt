/*
 * Describes a voice style; only previewSampleText can change after construction.
 */
package com.samsung.android.bixby.onboarding.model.entity

data class AppVoiceStyle(
    val name: String,
    val profile: String,
    val isPersonalizedTts: Boolean = false,
    var previewSampleText: String = ""
)
