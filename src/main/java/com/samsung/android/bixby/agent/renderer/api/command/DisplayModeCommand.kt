/*
 * Posts a blocking setOptions call whose object sets displayMode to the DisplayMode enum name in
 * upper case.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import renderer.DisplayMode

import com.google.gson.JsonObject

import java.util.Locale

class DisplayModeCommand(type: DisplayMode) : JsonScript("setOptions") {

    override val blocking = true

    override val arguments = listOf(
        JsonObject().also {
            // Locale.ROOT keeps upper-casing the same under any device locale, for example
            // avoiding Turkish dotted-I rules.
            val displayMode = type.name.uppercase(Locale.ROOT)
            it.addProperty("displayMode", displayMode)
        }
    )
}
