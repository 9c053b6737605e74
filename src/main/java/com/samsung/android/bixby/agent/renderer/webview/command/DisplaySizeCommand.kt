/*
 * Sends setOptions with the display size's enum name upper-cased under displaySize. The command
 * always reports itself as pending.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import app.errors.JsonObjectBuilder

import rendermodel.DisplaySize

class DisplaySizeCommand(size: DisplaySize) : JsonScript("setOptions") {

    private val arguments: List<*>

    override fun isPending(): Boolean {
        return enabled
    }

    override fun getArgs() = arguments

    private val enabled = true
    init {
            val r = JsonObjectBuilder().apply {
                // The upper-casing does not depend on the device locale.
                putString("displaySize", size.name.uppercase())
            }
            arguments = listOf(r)
    }
}
