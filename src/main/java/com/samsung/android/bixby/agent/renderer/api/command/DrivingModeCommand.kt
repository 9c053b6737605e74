/*
 * Posts a blocking setOptions call with drivingModeDisplay set to the enum name of the given
 * DisplayValue.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.tellerix.protos.viv.DrivingModeDisplay.DisplayValue as DrivingMode

import com.google.gson.JsonObject

class DrivingModeCommand(mode: DrivingMode) : JsonScript("setOptions") {

    override val blocking = true

    override val arguments = listOf(
        JsonObject().also {
            // Unlike the other option commands, the name is sent exactly as declared, without
            // upper-casing.
            it.addProperty("drivingModeDisplay", mode.name)
        }
    )
}
