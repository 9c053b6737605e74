/*
 * Wraps a RendererEvent as an onEvent call with the request id and the event's JSON.
 */
package com.samsung.android.bixby.agent.renderer.internal.webview.command

import com.google.gson.JsonParser
import com.samsung.android.bixby.agent.renderer.api.command.JsonScript
import com.tellerix.protos.viv.RendererEvent

class RendererCommand(requestId: String, payload: RendererEvent) : JsonScript("onEvent") {
    override val arguments: MutableList<Any?>
        get() = elements

    private val elements: MutableList<Any?>

    init {
        // Parsing throws on malformed text, and asJsonObject throws when the text is not a JSON
        // object.
        elements = mutableListOf(requestId, JsonParser.parseString(payload.json).asJsonObject)
    }
}
