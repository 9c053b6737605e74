/*
 * One voice style as an immutable value: display text, server and embedded settings, default flags
 * and allowed device types.
 */
package com.samsung.sdk.bixby.voice.onboarding.vo

/**
 * Generated equals compares all fourteen properties.
 */
data class VoiceStyle(
    val name: String,
    val imageUrl: String,
    val previewSampleText: String,
    val serverProfile: String,
    val serverLocale: String,
    val gender: String,
    val defaultProfile: Boolean,
    val defaultGenderProfile: Boolean,
    val deeplink: String,
    val category: String,
    val allowedDeviceTypeList: List<String>,
    val embeddedVariant: String,
    val embeddedLocale: String,
    val tag: String
) {
}
