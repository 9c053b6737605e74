/*
 * Serializable item with a uri and optional texts and body; toString prints only class name and
 * hash, never the fields.
 */
package com.samsung.android.bixby.agent.conversation.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class LightboxItem constructor(
    val uri: String = "",
    val primaryText: String? = null,
    val secondaryText: String? = null,
    private val body: String? = null,
) {
    override fun toString(): String = super.toString()
}
