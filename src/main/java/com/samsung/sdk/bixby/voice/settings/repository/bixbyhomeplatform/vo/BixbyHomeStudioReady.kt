/*
 * Decodes a JSON object holding a boolean ready key into isReady, which stays false when the key
 * is absent.
 */
package com.samsung.sdk.bixby.voice.settings.repository.bixbyhomeplatform.vo

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//{"ready":false}
//{"ready":true}
@Keep
@Serializable
internal class BixbyHomeStudioReady {
    @SerialName("ready")
    var isReady: Boolean = false
        private set
}
