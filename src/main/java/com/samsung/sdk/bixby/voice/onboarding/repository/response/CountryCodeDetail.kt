/*
 * Serializable pair of nullable country code and mobile country code strings; each decodes as null
 * when its field is missing.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
data class CountryCodeDetail(
    val countryCode: String? = null,
    val mobileCountryCode: String? = null,
)
