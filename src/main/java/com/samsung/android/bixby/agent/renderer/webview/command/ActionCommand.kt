/*
 * Turns a list of ActionItem objects into the arguments for the onActionList script: the request
 * id followed by a JSON array with one object per item, in list order. The arguments are built
 * once in init and returned unchanged by getArgs.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog

import app.errors.JsonArrayBuilder
import app.errors.JsonObjectBuilder

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionItem

class ActionCommand(requestId: String, list: ArrayList<ActionItem>) : JsonScript("onActionList") {
    private val arguments: List<Any?>

    override fun isPending(): Boolean {
        return enabled
    }

    override fun getArgs(): List<Any?> {
        return arguments
    }

    /**
     * Fixed at true, so isPending always reports true.
     */
    private val enabled = true

    init {
        val actions = JsonArrayBuilder()
        for (item in list) {
            val actionItem = JsonObjectBuilder()
            actionItem.putString("text", item.text)
            actionItem.putString("id", item.id)
            // Text and id are always written; url and request are added only when non-null.
            item.url?.let { actionItem.putString("url", it) }
            item.request?.let { actionItem.putObject("request", it) }
            actions.add(actionItem)
        }
        // The array is turned into a string only when logging is enabled.
        if (BixbyLog.isEnabled()) {
            BixbyLog.MainUi.debug("ActionCommand", "action list = $actions")
        }
        // An empty list still yields two arguments, the second being an empty array.
        arguments = listOf(requestId, actions)
    }
}
