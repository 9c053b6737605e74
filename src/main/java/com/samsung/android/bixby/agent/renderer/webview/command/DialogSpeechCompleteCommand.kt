/*
 * Supplies the onDialogSpeechComplete arguments: the request id and an object holding the
 * resultId.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import app.errors.JsonObjectBuilder

class DialogSpeechCompleteCommand(private val requestId: String, private val resultId: String?) :
    JsonScript("onDialogSpeechComplete") {

    override fun getArgs(): List<Any?> {
        // A null resultId yields no arguments at all, not even the request id.
        if (resultId == null) return emptyList()
        return listOf(requestId, JsonObjectBuilder().apply {
            putString("resultId", resultId)
        })
    }
}
