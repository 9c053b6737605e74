/*
 * Sends setOptions with the driving mode under drivingModeDisplay. The command always reports
 * itself as pending.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import app.errors.JsonObjectBuilder

import rendermodel.DrivingMode

class DrivingModeCommand(mode: DrivingMode) : JsonScript("setOptions") {

    private val arguments: List<Any?>

    override fun isPending(): Boolean {
        return enabled
    }

    override fun getArgs(): List<Any?> {
        return arguments
    }

    private val enabled = true
    init {
        val r = JsonObjectBuilder().apply {
            // Unlike the display commands, the enum name is sent exactly as declared, without
            // upper-casing.
            putString("drivingModeDisplay", mode.name)
        }
        arguments = listOf(r)
    }
}
