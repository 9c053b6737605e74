/*
 * Generic response that adds a typed data payload to the code and message fields.
 */
package com.samsung.sdk.bixby.voice.settings.repository.bixbyhomeplatform.vo

import kotlinx.serialization.Serializable

@Serializable
class ResponseCommon<T> : ResponseSimple() {
    var data: T? = null
}
