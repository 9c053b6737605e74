/*
 * Serializable country entry holding its child-account settings and adult age.
 */
package com.samsung.sdk.bixby.voice.onboarding.sapolicy.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Country(
    @SerialName("alpha-3")
    val iso3: String = "",
    val childAccount: ChildAccount? = null,
    val adultAge: Int? = 0
)
