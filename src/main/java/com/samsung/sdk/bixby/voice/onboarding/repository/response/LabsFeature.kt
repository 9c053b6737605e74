/*
 * Serializable feature id and status pair; both default to null, so decoding accepts missing keys.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
data class LabsFeature(
    val featureId: String? = null,
    val status: String? = null
)
