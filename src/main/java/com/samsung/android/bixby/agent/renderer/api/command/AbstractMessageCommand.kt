/*
 * Base for commands that post a blocking onDialogMessage call carrying a request id, the display
 * text and an options object with dialogMode and locale; subclasses only choose the constructor
 * values.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.google.gson.JsonObject
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences

abstract class AbstractMessageCommand(
    requestId: String,
    displayText: String,
    dialogMode: String = ""
) : JsonScript("onDialogMessage") {

    /**
     * Blocking makes WebViewScript report ExecutionMode.PENDING for every message command.
     */
    final override val blocking = true

    final override val arguments = listOf(
        requestId,
        displayText,
        JsonObject().also {
            it.addProperty("isTemporary", false)
            it.addProperty("dialogMode", dialogMode)
            // Read once when the instance is constructed, because arguments is initialized then,
            // not when the script is generated.
            it.addProperty("locale", BixbyConfigPreferences().localeOrDefault)
        }
    )
}
