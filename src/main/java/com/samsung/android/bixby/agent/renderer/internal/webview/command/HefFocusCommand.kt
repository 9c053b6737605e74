/*
 * Packs focus parameters into an onPagePatch call of type HefFocus. The call is built once at
 * construction and returned unchanged with its request id.
 */
package com.samsung.android.bixby.agent.renderer.internal.webview.command

import com.google.gson.JsonObject
import com.samsung.android.bixby.agent.renderer.api.command.JsonScript
import focus.FocusParams
import util.ArrayUtils3

class HefFocusCommand(requestId: String, params: FocusParams) : JsonScript("onPagePatch") {
    override fun getArguments(): MutableList<Any?> {
        return items
    }

    private val items: MutableList<Any?>


    init {
        val data = JsonObject()
        data.addProperty("type", "HefFocus")
        data.addProperty("focusStart", params.focusStart)
        data.addProperty("focusSize", params.focusSize)
        data.addProperty("reusePage", params.reusePage)
        data.addProperty("displayOrdinals", params.displayOrdinals)
        // Values are copied into JSON primitives here, so later changes to params are not
        // reflected.
        this.items = ArrayUtils3.listOf(requestId, data)
    }
}
