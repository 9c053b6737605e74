/*
 * Serializable request body holding one country code, which defaults to null when not given.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.request

import kotlinx.serialization.Serializable

@Serializable
internal data class CompanionCountryBody(
    val bixbyCountryCode: String? = null,
)
