/*
 * Internal serializable value type; absent keys decode to null, since every field defaults to
 * null.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

@Serializable
internal data class MultipleTts(
    val serverLocale: String? = null,
    val deepLink: String? = null,
    val samsungTtsEngineVersion: String? = null,
    val order: Int? = null
)
