/*
 * Posts onDialogSpeechComplete, carrying the request id and result id only when a result id
 * exists.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.google.gson.JsonObject

class DialogSpeechCompleteCommand(val requestId: String, val resultId: String?) :
    JsonScript("onDialogSpeechComplete") {

    override val arguments: List<Any?>
        get() = if (resultId != null) {
            listOf(
                requestId,
                JsonObject().also {
                    it.addProperty("resultId", resultId)
                }
            )
        } else {
            emptyList()
        }
}
