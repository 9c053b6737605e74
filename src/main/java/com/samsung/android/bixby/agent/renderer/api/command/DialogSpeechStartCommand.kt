/*
 * Posts onDialogSpeechStart with the request id and an object holding the result id.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.google.gson.JsonObject

class DialogSpeechStartCommand(
    requestId: String,
    resultId: String?
) : JsonScript("onDialogSpeechStart") {

    override val arguments = listOf(
        requestId,
        JsonObject().also {
            // A null resultId is stored as JsonNull, so the key stays present.
            it.addProperty("resultId", resultId)
        }
    )
}
