/*
 * Deserializable profile record whose string fields all default to null when absent; only vid and
 * version are readable from outside.
 */
package com.samsung.sdk.bixby.voice.settings.repository.bixbyhomeplatform.vo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal class Profile {
    /**
     * Private properties are still decoded by the serializer, but code outside this class cannot
     * read them.
     */
    private var mnmn: String? = null
    var vid: String? = null
        private set
    var version: String? = null
        private set
    private var n: String? = null
    private var dalias: String? = null
    private var dtype: String? = null
    private var cts: String? = null
    private var schemaVersion: String? = null
    private var state: String? = null
    private var createdDate: String? = null
    private var publishedDate: String? = null
}
