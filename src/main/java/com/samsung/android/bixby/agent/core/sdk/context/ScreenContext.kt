/*
 * Gathers items found on screen into lists by kind, plus an optional browsing page URL and
 * leftover screen text.
 */
package com.samsung.android.bixby.agent.core.sdk.context

import androidx.annotation.Keep

/**
 * Every field has a default, so ScreenContext() with no arguments is an empty context.
 */
@Keep
data class ScreenContext(
    val url: List<String> = emptyList(),
    val datetime: List<String> = emptyList(),
    val phone: List<String> = emptyList(),
    val email: List<String> = emptyList(),
    val place: List<String> = emptyList(),
    val event: List<Event> = emptyList(),
    val qrBarcodeLinkUrl: List<String> = emptyList(),
    val browsingWebPageUrl: String? = null,
    val uncategorizedScreenText: String = "",
)
