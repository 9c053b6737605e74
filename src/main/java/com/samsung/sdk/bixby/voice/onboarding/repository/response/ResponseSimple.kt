/*
 * Serializable response holding only a nullable result, with no detail field.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ResponseSimple (
    val result: Result? = null
)
