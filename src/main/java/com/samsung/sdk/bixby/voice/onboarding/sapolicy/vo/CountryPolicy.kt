/*
 * Top-level serializable policy: an optional version and a string-keyed map of Country entries.
 */
package com.samsung.sdk.bixby.voice.onboarding.sapolicy.vo

import kotlinx.serialization.Serializable

@Serializable
data class CountryPolicy(
    val version: String? = null,
    val countries: Map<String, Country>? = null
)
