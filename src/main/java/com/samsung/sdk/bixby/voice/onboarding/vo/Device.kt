/*
 * Value describing a device by icon, name and country code; isThisDevice stays false unless set.
 */
package com.samsung.sdk.bixby.voice.onboarding.vo

data class Device(
    val icon: String,
    val name: String,
    val countryCode: String,
    val isThisDevice: Boolean = false
)
