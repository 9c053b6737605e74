/*
 * Serializable country entry holding mobile country code, iso2, iso3 and display name; absent
 * fields decode as empty strings, and only displayName can be changed after creation.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
data class CountryCode(
    val mobileCountryCode: String = "",
    val iso2: String = "",
    val iso3: String = "",
    var displayName: String = "",
)
