/*
 * Posts a blocking setOptions call whose object sets displaySize to the DisplaySize enum name in
 * upper case.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import renderer.DisplaySize

import com.google.gson.JsonObject

import java.util.Locale

class DisplaySizeCommand(size: DisplaySize) : JsonScript("setOptions") {

    override val blocking = true

    override val arguments = listOf(
        JsonObject().also {
            // Upper-casing with Locale.ROOT gives the same text whatever locale the device uses.
            val displaySize = size.name.uppercase(Locale.ROOT)
            it.addProperty("displaySize", displaySize)
        }
    )
}
