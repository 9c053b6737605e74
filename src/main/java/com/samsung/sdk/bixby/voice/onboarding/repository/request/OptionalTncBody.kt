/*
 * Serializable request body that wraps a list of OptionalTnc entries; the list defaults to null
 * rather than to an empty list.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.request

import com.samsung.sdk.bixby.voice.onboarding.repository.vo.OptionalTnc
import kotlinx.serialization.Serializable

@Serializable
internal data class OptionalTncBody(
    val optionalTncList: List<OptionalTnc>? = null
)
