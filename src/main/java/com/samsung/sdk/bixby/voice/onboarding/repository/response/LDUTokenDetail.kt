/*
 * Holds a user's token and server URL details as a kotlinx-serializable value; every field has a
 * default, so decoding accepts input with missing keys.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
data class LDUTokenDetail(
    val userId: String? = null,
    val accessToken: String? = null,
    val authServerUrl: String? = null,
    val apiServerUrl: String? = null,
    val tokenIssuedTime: Long = 0,
    val tokenExpiresIn: Long = 0
)
