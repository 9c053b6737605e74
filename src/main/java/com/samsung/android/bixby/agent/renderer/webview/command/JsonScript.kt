/*
 * Base for commands that reach the page through window.postMessage, sending {"method": methodName,
 * "args": [...]} with the page's own origin as target. Subclasses supply only args. script is
 * final and is rebuilt from args on every read. By default these commands are PENDING and carry no
 * callback.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import android.webkit.ValueCallback

import json.JsonArray
import json.JsonElement
import json.JsonNull
import json.JsonObjectBuilder
import json.JsonPrimitive

import com.samsung.android.bixby.agent.common.logging.LogModule

abstract class JsonScript(private val methodName: String) : WebViewScript() {
    override val isPending: Boolean
        get() = true

    override val callback: ValueCallback<*>?
        get() = null

    final override val script: String
        get() = String.format(
            /* language=JavaScript */ """window.postMessage(%s, window.location.origin);""",
            with(JsonObjectBuilder()) {
                putString("method", methodName)
                putObject(
                    "args",
                    with(args) {
                        val acc = JsonArray()
                        this.forEach {
                            // Strings and JsonElements are appended as they are, numbers and
                            // booleans are wrapped in JsonPrimitive, and null becomes a null
                            // entry. Any other type is logged and left out, which shifts every
                            // later argument one position left.
                            when (it) {
                                is JsonElement -> acc.add(it)
                                is String -> acc.add(it)
                                is Number -> acc.elements.add(it?.let(::JsonPrimitive) ?: JsonNull)
                                is Boolean -> acc.elements.add(it?.let(::JsonPrimitive) ?: JsonNull)
                                null -> acc.add(null as JsonElement?)
                                else -> LogModule.Renderer.error("JsonArrayParser", "Invalid command argument : $it")
                            }
                        }
                        acc
                    }
                )
                toString()
            }
        )

    abstract val args: List<Any?>
}
