/*
 * Sends setOptions with the display mode's enum name upper-cased under displayMode. The command
 * always reports itself as pending.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import app.errors.JsonObjectBuilder

import rendermodel.DisplayMode

class DisplayModeCommand(type: DisplayMode) : JsonScript("setOptions") {

    private val arguments: List<*>

    override fun isPending(): Boolean {
        return enabled
    }

    override fun getArgs(): List<*> {
        return arguments
    }

    private val enabled = true
    init {
        val r = JsonObjectBuilder().apply {
            // Kotlin's uppercase() does not depend on the device locale, so the device language
            // cannot change the value sent.
            putString("displayMode", type.name.uppercase())
        }
        arguments = listOf(r)
    }
}
