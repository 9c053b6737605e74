/*
 * Posts a blocking setOptions call that chooses the DARK or LIGHT theme from a flag.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.google.gson.JsonObject

import java.util.Locale

class ThemeCommand(dark: Boolean) : JsonScript("setOptions") {

    override val blocking = true

    override val arguments = listOf(
        JsonObject().also {
            // true gives theme DARK, and false gives LIGHT.
            it.addProperty("theme", (if (dark) "DARK" else "LIGHT").uppercase(Locale.ROOT))
        }
    )
}
