/*
 * Posts a blocking setOptions call with screenOrientation set to the orientation enum name in
 * upper case.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.samsung.android.bixby.agent.renderer.ScreenOrientation

import com.google.gson.JsonObject

import java.util.Locale

class ScreenOrientationCommand(orientation: ScreenOrientation) : JsonScript("setOptions") {

    override val blocking = true

    override val arguments = listOf(
        JsonObject().also {
            // Upper-casing with Locale.ROOT gives the same name under any device locale.
            it.addProperty("screenOrientation", orientation.name.uppercase(Locale.ROOT))
        }
    )
}
