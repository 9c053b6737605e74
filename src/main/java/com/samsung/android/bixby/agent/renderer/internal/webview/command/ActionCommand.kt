/*
 * Turns a list of Callback actions into an onActionList script call. Each action is serialized to
 * JSON once, at construction, and every argument request returns the same stored pair of request
 * id and action array.
 */
package com.samsung.android.bixby.agent.renderer.internal.webview.command

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.samsung.android.bixby.agent.renderer.api.command.JsonScript
import actionlist.Callback
import util.ArrayUtils3

class ActionCommand(requestId: String, actions: ArrayList<Callback>) :

    JsonScript("onActionList") {
    override fun getArguments(): MutableList<Any?> {
        return actions
    }

    private val actions: MutableList<Any?>


    override val blocking: Boolean = true


    /**
     * Inside init, actions means the constructor parameter, which shadows the property of the same
     * name; the property is assigned only at the end.
     */
    init {
        val jsonActions = JsonArray()
        for (action in actions) {
            val actionJson = JsonObject()
            actionJson.addProperty("text", action.text)
            actionJson.addProperty("id", action.id)

            // url and request are added only when non-null, so missing fields are left out rather
            // than sent as JSON null.
            val url = action.url
            if (url != null) {
                actionJson.addProperty("url", url)
            }
            val request = action.request
            if (request != null) {
                actionJson.add("request", request)
            }
            jsonActions.add(actionJson)
        }

        if (AppLogger.isLoggable()) {
            AppLogger.MainUi.info("ActionCommand", "action list = $jsonActions")
        }
        this.actions = ArrayUtils3.listOf(requestId, jsonActions)
    }
}
