package com.samsung.android.bixby.agent.renderer.internal.webview.command

import com.google.gson.JsonParser
import com.samsung.android.bixby.agent.renderer.api.command.JsonScript
import event.JsonPayload
import util.ArrayUtils3

class RendererCommand(requestId: String, payload: JsonPayload) : JsonScript("onEvent") {
    override fun getArguments(): MutableList<Any?> {
        return elements
    }

    private val elements: MutableList<Any?>

    init {
        // The payload must be a JSON object: malformed text or a non-object value throws here.
        elements = ArrayUtils3.listOf(requestId, JsonParser.parseString(payload.json).asJsonObject)
    }
}
