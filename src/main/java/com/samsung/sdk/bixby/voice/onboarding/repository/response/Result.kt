/*
 * Serializable code-and-message result; either field stays null when it is missing from the input.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val resultCode: String? = null,
    val resultMessage: String? = null,
)
