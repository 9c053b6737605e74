/*
 * Mutable serializable record; type, isAgreed and version have no defaults, so decoding requires
 * each.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

@Serializable
internal data class OptionalTnc(
    var type: String,
    var isAgreed: Boolean,
    var version: String,
)
