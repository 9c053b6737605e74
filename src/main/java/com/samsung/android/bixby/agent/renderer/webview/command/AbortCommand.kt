/*
 * Supplies the arguments for the onEnd script, which mark a request as aborted: the request id,
 * then an object with abort set to true.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import app.errors.JsonObjectBuilder

class AbortCommand(requestId: String) : JsonScript("onEnd") {
    private val arguments: List<Any?> = listOf(
        requestId,
        JsonObjectBuilder().apply { put("abort", true) }
    )

    override fun getArgs(): List<Any?> {
        return arguments
    }
}
