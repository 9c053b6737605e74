/*
 * Supplies the onDialogSpeechStart arguments: the request id and an object holding the resultId.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import app.errors.JsonObjectBuilder

class DialogSpeechStartCommand(requestId: String, resultId: String?) : JsonScript("onDialogSpeechStart") {
    val arguments: List<*>

    override fun getArgs(): List<*> {
        return arguments
    }

    /**
     * Unlike the complete command, the arguments are built even when resultId is null.
     */
    init {
        arguments = listOf(requestId, JsonObjectBuilder().apply {
            putString("resultId", resultId)
        })
    }
}
