/*
 * Posts setRenderingState with the saved state string as its only argument, queued as PENDING.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

class RestoreRenderingStateCommand(renderingState: String) : JsonScript("setRenderingState") {
    override val isPending = true
    override val args = listOf(renderingState)
}
