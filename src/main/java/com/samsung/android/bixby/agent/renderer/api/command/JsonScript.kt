/*
 * Base for commands that invoke a page method by posting a message to the page's own window.
 * Subclasses supply the method name and an argument list, and script wraps them as {method, args}
 * JSON inside window.postMessage. It defaults to blocking, so commands run PENDING unless a
 * subclass overrides blocking.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.webkit.ValueCallback

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

abstract class JsonScript(private val method: String) : WebViewScript() {

    override val blocking = true

    abstract val arguments: List<Any?>

    override val callback: ValueCallback<*>? = null

    /**
     * Rebuilt on every read, so computed arguments reflect current state; ClearCommand yields
     * window.postMessage({"method":"clear","args":[]}, window.location.origin);
     */
    final override val script: String
        get() {
            val json = JsonObject().also {
                it.addProperty("method", method)
                it.add(
                    "args",
                    arguments.toJsonArray()
                )
            }

            return String.format(
                "window.postMessage(%s, window.location.origin);",
                json.toString()
            )
        }

    /**
     * Converts each argument by its runtime type; any other type is logged and skipped, which
     * shortens the array and shifts the later args.
     */
    private fun List<Any?>.toJsonArray(): JsonArray {
        return JsonArray().apply {
            this@toJsonArray.forEach {
                when (it) {
                    is JsonElement -> add(it)
                    is String -> add(it)
                    is Number -> add(it)
                    is Boolean -> add(it)
                    // The cast selects the JsonElement overload, which stores JsonNull for a null
                    // entry.
                    null -> add(null as JsonElement?)
                    else -> AppLogger.Renderer.error(
                        "JsonArrayParser",
                        "Invalid command argument : $it"
                    )
                }
            }
        }
    }
}
