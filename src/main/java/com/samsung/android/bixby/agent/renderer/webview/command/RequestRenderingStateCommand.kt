/*
 * Posts getRenderingState with no arguments, queued as PENDING.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

class RequestRenderingStateCommand : JsonScript("getRenderingState") {
    override val args = emptyList<Any?>()
}
