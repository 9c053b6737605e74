/*
 * Serializable holder for companion country, geo-IP and mobile country codes, two update
 * timestamps and a country-change flag.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode to null, zero or false defaults.
 */
@Serializable
data class RetrieveCompanionDetail(
    val nextCallableTime: Int = 0,
    val companionCountry: String? = null,
    val geoIpCountry: String? = null,
    val geoIpMobileCountryCode: String? = null,
    val mobileCountryCode: String? = null,
    val settingLastUpdateTime: Long = 0L,
    val quickCommandLastUpdateTime: Long = 0L,
    val countryChangeAllowed: Boolean = false,
)
