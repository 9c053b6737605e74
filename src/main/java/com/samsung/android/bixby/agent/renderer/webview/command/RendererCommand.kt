/*
 * Posts onEvent with the request id and the event's payload JSON, parsed into an object once at
 * construction.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import parsing.JsonParser

import rendering.RendererEventData

class RendererCommand(requestId: String, rendererEventData: RendererEventData) : JsonScript("onEvent") {
    override val args = listOf(
        requestId,
        with(JsonParser.parse(rendererEventData.payloadJson)) {
            toJsonObject()
        }
    )
}
