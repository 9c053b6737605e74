/*
 * Posts an onAsrEvent call with one object holding the enum name of type and, when given, value.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import renderer.AsrEventType

import com.google.gson.JsonObject

class AsrEventCommand(
    type: AsrEventType,
    value: String?
) : JsonScript("onAsrEvent") {
    override val arguments = listOf(
        JsonObject().also {
            it.addProperty("type", type.name)
            // A null value leaves the key out rather than writing JSON null.
            if (value != null) {
                it.addProperty("value", value)
            }
        }
    )
}
