/*
 * Serializable user record holding a saguid and a regex.
 */
package com.samsung.sdk.bixby.voice.settings.repository.bixbyhomeplatform.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Users {
    /**
     * Both fields are private, so only the serializer reads or sets them.
     */
    @SerialName("saguid")
    private val saguid: String? = null

    @SerialName("regex")
    private val regex: String? = null
}
