/*
 * Serializable holder for a list of state strings under the "states" key.
 */
package com.samsung.sdk.bixby.voice.settings.repository.bixbyhomeplatform.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class States {
    /**
     * Null, not empty, when the key is absent.
     */
    @SerialName("states")
    val states: List<String>? = null
}
