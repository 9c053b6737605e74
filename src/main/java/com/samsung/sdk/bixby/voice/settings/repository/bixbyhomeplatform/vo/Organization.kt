/*
 * Deserializable organization record; only mnmn is readable from outside, while type and users
 * stay private.
 */
package com.samsung.sdk.bixby.voice.settings.repository.bixbyhomeplatform.vo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal class Organization {
    var mnmn: String? = null
        private set
    private var type: String? = null
    private var users: List<Users>? = null
}
