/*
 * Posts a blocking setRenderingState call that passes the given state string unchanged.
 */
package com.samsung.android.bixby.agent.renderer.api.command

class RestoreRenderingStateCommand(renderingState: String) : JsonScript("setRenderingState") {

    override val blocking: Boolean = true

    override val arguments = listOf(renderingState)
}
