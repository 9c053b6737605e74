/*
 * Value holding a country's iso2, iso3 and mcc codes, each empty unless given.
 */
package com.samsung.sdk.bixby.voice.onboarding.vo

data class Country(
    val iso2: String = "",
    val iso3: String = "",
    val mcc: String = ""
)
