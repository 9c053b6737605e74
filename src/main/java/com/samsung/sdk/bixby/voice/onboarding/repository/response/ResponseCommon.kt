/*
 * Generic serializable response envelope pairing a result with a typed detail, both nullable.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
open class ResponseCommon<T> (
    val result: Result? = null,
    val detail: T? = null
)
