/*
 * Posts onStart with the request id, adds the dialog id when it is non-null, and attaches
 * ResultCallback(1).
 */
package com.samsung.android.bixby.agent.renderer.api.command

import renderer.ResultCallback

class OnStartCommand(requestId: String, dialogId: String?) :
    JsonScript("onStart") {
    override val arguments =
        dialogId?.let { listOf(requestId, dialogId) } ?: listOf(requestId)
    override val callback = ResultCallback(1)
}
