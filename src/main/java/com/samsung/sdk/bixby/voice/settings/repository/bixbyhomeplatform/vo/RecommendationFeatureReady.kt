/*
 * Serializable payload telling whether a recommendation feature is ready, with an optional method
 * name.
 */
package com.samsung.sdk.bixby.voice.settings.repository.bixbyhomeplatform.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "ready" key decodes as false.
 */
@Serializable
data class RecommendationFeatureReady(
    @SerialName("method")
    val method: String? = null,
    @SerialName("ready")
    val isReady: Boolean = false
)
