/*
 * Base response with a status code and message, extended by the generic wrapper.
 */
package com.samsung.sdk.bixby.voice.settings.repository.bixbyhomeplatform.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class ResponseSimple {
    /**
     * Both fields stay null when the key is absent.
     */
    @SerialName("code")
    val code: Int? = null

    @SerialName("message")
    val message: String? = null
}
