/*
 * Holds a conversation snapshot whose rendering state is stored Base64-encoded and decoded again
 * on each read.
 */
package com.samsung.android.bixby.agent.renderer.internal.domain.state

import android.util.Base64
import androidx.annotation.Keep
import java.nio.charset.StandardCharsets

@Keep
data class BackupData(
    val conversationId: String,
    val requestId: Long,
    private var _renderingState: String?,
    val xVivHost: String? = null
) {
    /**
     * Replaces the state with URL-safe, unwrapped, unpadded Base64 of its UTF-8 bytes, e.g. "ab"
     * becomes "YWI"; null stays null.
     */
    init {
        this._renderingState = _renderingState
            ?.toByteArray(StandardCharsets.UTF_8)
            ?.let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
    }

    /**
     * Decodes with the same flags; a null state reads back as an empty string.
     */
    val renderingState: String
        get() = String(
            Base64.decode(_renderingState ?: "", Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
            StandardCharsets.UTF_8
        )
}
