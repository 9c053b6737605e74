/*
 * Serializable generic wrapper pairing an optional destination string with an optional list of
 * items of type T; both decode as null when absent.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationDestinationData<T>(
    val destination: String? = null,
    val data: List<T>? = null
)
