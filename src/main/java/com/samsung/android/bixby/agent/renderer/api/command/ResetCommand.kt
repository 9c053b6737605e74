/*
 * Posts reset with a page type and an options object, and attaches a ResetCallback built from this
 * command and 2.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.google.gson.JsonObject

import callback.ResetCallback

class ResetCommand(
    pageType: String,
    conversationId: String?,
    isRefresh: Boolean
) : JsonScript("reset") {

    override val arguments = listOf(
        pageType,
        JsonObject().also {
            // A null conversationId omits the key, while isRefresh is always sent.
            if (conversationId != null) {
                it.addProperty("conversationId", conversationId)
            }
            it.addProperty("isRefresh", isRefresh)
        }
    )

    override val callback = ResetCallback(this, 2)

    /**
     * The no-argument form resets to page type "intent", with no conversation and no refresh.
     */
    constructor() : this("intent", null, false)
}
