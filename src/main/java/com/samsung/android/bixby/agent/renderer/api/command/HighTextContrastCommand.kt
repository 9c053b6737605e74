/*
 * Posts a blocking setOptions call that sets highContrastMode to the given flag.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.google.gson.JsonObject

class HighTextContrastCommand(isPaintWhite: Boolean) : JsonScript("setOptions") {

    override val blocking: Boolean = true

    override val arguments = listOf(
        JsonObject().also {
            // The flag is sent as a JSON boolean, not as a string like the other option values.
            it.addProperty("highContrastMode", isPaintWhite)
        }
    )
}
