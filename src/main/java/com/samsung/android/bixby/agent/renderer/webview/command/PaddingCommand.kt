/*
 * Posts setPadding with one object of pixel strings. topPadding is fixed at 0, so "top" is always
 * "0px". "bottom" is left out when bottomPadding is null; with 120 the object is
 * {"top":"0px","bottom":"120px"}. The object is rebuilt on every read of args.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import json.JsonObjectBuilder

import com.samsung.android.bixby.agent.common.logging.LogModule

/*
  Padding data
  {
    "top": String, // "600px"
    "bottom": String // "1000px"
  }
* */
class PaddingCommand(
    private val bottomPadding: Int?
) : JsonScript("setPadding") {
    val topPadding: Int? = 0

    override val args: List<Any?>
        get() = listOf(with(JsonObjectBuilder()) {
            topPadding?.let {
                LogModule.Renderer.debug(TAG, "setTopPadding dpHeight = $it")
                putString("top", "${it}px")
            }

            bottomPadding?.let {
                LogModule.Renderer.debug(TAG, "setBottomPadding dpHeight = $it")
                putString("bottom", "${it}px")
            }
            this
        })

    companion object {
        private const val TAG = "PaddingCommand"
    }
}
