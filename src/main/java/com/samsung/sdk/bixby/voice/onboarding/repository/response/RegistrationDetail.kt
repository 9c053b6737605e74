/*
 * Deserialized registration record; every field falls back to its default when its JSON key is
 * absent.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RegistrationDetail (
    val svcId: String? = null,
    @SerialName("svcIdCreatedDt") val svcIdCreatedTime: Long = 0,
    val registeredCountry: CountryCodeDetail? = null
)
