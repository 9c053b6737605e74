/*
 * Posts onEnd with only the request id and attaches ResultCallback(0) for the page's result.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import renderer.ResultCallback

class OnEndCommand(requestId: String) : JsonScript("onEnd") {
    override val arguments = listOf(requestId)
    override val callback = ResultCallback(0)
}
