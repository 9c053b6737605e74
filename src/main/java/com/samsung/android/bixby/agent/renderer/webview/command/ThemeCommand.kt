/*
 * Posts setOptions with theme set to "DARK" or "LIGHT" from the dark-mode flag, queued as PENDING
 * via Locale.ROOT upper-casing.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import json.JsonObjectBuilder

import java.util.Locale

class ThemeCommand(isDarkMode: Boolean) : JsonScript("setOptions") {
    override val isPending = true
    override val args = listOf(with(JsonObjectBuilder()) {
        putString("theme", (if (isDarkMode) "DARK" else "LIGHT").uppercase(Locale.ROOT))
        this
    })
}
