/*
 * Holds one backup record of a conversation request. The rendering state is Base64-encoded once at
 * construction and decoded back to UTF-8 text on every read.
 */
package com.samsung.android.bixby.agent.renderer.controller

import renderenv.RenderingEnvironment

import android.util.Base64

import java.nio.charset.StandardCharsets

data class BackupData(
    val conversationId: String,
    val requestId: Long,
    private var _renderingState: String?,
    val environment: RenderingEnvironment?
) {
    init {
        // Kept as URL-safe Base64 without padding or line wraps
        this._renderingState =
                _renderingState?.let { Base64.encodeToString(it.toByteArray(StandardCharsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
    }

    /**
     * Decodes with the same flags used in init, so the text read back matches the text passed in.
     */
    val renderingState: String
        get() = String(Base64.decode(_renderingState ?: "", Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), StandardCharsets.UTF_8)
}
