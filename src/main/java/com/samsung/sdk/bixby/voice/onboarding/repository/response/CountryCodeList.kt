/*
 * Serializable holder for a country code list; a missing list decodes as null.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
data class CountryCodeList(
    val countryCodeList: List<CountryCode>? = null
)
