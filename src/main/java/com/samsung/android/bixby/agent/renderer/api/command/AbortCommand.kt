/*
 * Posts an onEnd call for a request, with an options object flagging the request as aborted.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.google.gson.JsonObject

class AbortCommand(
    requestId: String,
) : JsonScript("onEnd") {
    override val arguments = listOf(
        requestId,
        JsonObject().also {
            it.addProperty("abort", true)
        },
    )
}
