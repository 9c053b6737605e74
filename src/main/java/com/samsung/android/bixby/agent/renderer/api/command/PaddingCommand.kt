/*
 * Posts setPadding with one object giving top and bottom padding as strings with a px suffix,
 * logging each value it sets.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.google.gson.JsonObject

class PaddingCommand(val bottomPadding: Int?) : JsonScript("setPadding") {
    /**
     * Fixed at 0, so top is always sent as "0px" and its null check never skips it.
     */
    val topPadding: Int? = 0

    /**
     * Computed per read; a null bottomPadding omits the bottom key, while 48 gives
     * {"top":"0px","bottom":"48px"}.
     */
    override val arguments: List<Any?>
        get() {
            return listOf(
                JsonObject().apply {
                    topPadding?.let {
                        AppLogger.Renderer.info(TAG, "setTopPadding dpHeight = $it")
                        addProperty("top", "${it}px")
                    }
                    bottomPadding?.let {
                        AppLogger.Renderer.info(TAG, "setBottomPadding dpHeight = $it")
                        addProperty("bottom", "${it}px")
                    }
                }
            )
        }

    companion object {
        private const val TAG = "PaddingCommand"
    }
}
