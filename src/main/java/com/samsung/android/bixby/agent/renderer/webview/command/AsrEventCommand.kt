/*
 * Supplies the single argument for onAsrEvent: an object holding the event type's enum name and an
 * optional value.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import app.errors.JsonObjectBuilder

import rendermodel.AsrEventType

class AsrEventCommand(type: AsrEventType, value: String?) : JsonScript("onAsrEvent") {
    private val arguments: List<*>

    override fun getArgs(): List<*> {
        return arguments
    }

    init {
        val argument = JsonObjectBuilder().apply {
            putString("type", type.name)
            // A null value omits the value key entirely.
            value?.let { putString("value", it) }
        }
        arguments = listOf(argument)
    }
}
