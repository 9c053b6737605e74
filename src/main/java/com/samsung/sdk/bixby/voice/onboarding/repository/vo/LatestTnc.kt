/*
 * Serializable value type whose fields all have defaults, so decoding input missing any key still
 * succeeds; title and type stay mutable.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

@Serializable
data class LatestTnc(
    val url: String? = null,
    var title: String? = null,
    var type: String? = null,
    val clientPresentType: String? = null,
    val version: String = "",
    val code: String? = null,
    val updateTime: Long = 0L,
    val description: String? = null,
    val scope: String? = null,
    val isOptional: Boolean = false
)
