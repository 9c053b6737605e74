/*
 * Posts onStart with the request id, adding the related request id as a second argument only when
 * it is not null.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import webcommand.ScriptCallback

class OnStartCommand(
    requestId: String,
    relatedRequestId: String?
) : JsonScript("onStart") {
    override val callback = ScriptCallback(1)
    override val args: List<Any?> =
        if (relatedRequestId != null) {
            listOf(requestId, relatedRequestId)
        } else {
            listOf(requestId)
        }
}
