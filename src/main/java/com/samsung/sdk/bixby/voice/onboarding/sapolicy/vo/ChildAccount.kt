/*
 * Serializable child-account settings for a country; missing fields decode to false and 0.
 */
package com.samsung.sdk.bixby.voice.onboarding.sapolicy.vo

import kotlinx.serialization.Serializable

@Serializable
data class ChildAccount(
    val childAccountSupported: Boolean = false,
    val minorAge: Int? = 0
)
