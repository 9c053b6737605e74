/*
 * Serializable response envelope pairing an optional Result status with an optional typed detail
 * payload.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo

import kotlinx.serialization.Serializable

@Serializable
data class ResponseCommon<T>(
    var result: Result? = null,
    var detail: T? = null
) {
    /**
     * Yields null when result is absent; otherwise resultCode, which defaults to empty.
     */
    fun getResultCode(): String? {
        return this.result?.resultCode
    }
}
