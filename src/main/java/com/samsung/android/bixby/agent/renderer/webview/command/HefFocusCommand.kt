/*
 * Supplies the onPagePatch arguments for a HefFocus patch: the request id, then an object with the
 * focus range, the reusePage flag and the display ordinals taken from HefFocusInfo.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import app.errors.JsonObjectBuilder

import hef.HefFocusInfo

class HefFocusCommand(requestId: String, info: HefFocusInfo) : JsonScript("onPagePatch") {
    private val arguments: List<*>

    override fun getArgs(): List<*> {
        return arguments
    }

    init {
        val argument = JsonObjectBuilder().apply {
            putString("type", "HefFocus")
            // putNumber takes the value first and the key second.
            putNumber(info.focusStart, "focusStart")
            putNumber(info.focusSize, "focusSize")
            put("reusePage", info.reusePage)
            put("displayOrdinals", info.displayOrdinals)
        }
        arguments = listOf(requestId, argument)
    }
}
