/*
 * Posts getRenderingState with no arguments; blocking by the JsonScript default.
 */
package com.samsung.android.bixby.agent.renderer.api.command

class RequestRenderingStateCommand : JsonScript("getRenderingState") {

    override val arguments = emptyList<Any?>()
}
