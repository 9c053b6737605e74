/*
 * Posts onEnd with the request id as its only argument, using ScriptCallback(0).
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import webcommand.ScriptCallback

class OnEndCommand(requestId: String) : JsonScript("onEnd") {
    override val callback = ScriptCallback(0)
    override val args = listOf(requestId)
}
