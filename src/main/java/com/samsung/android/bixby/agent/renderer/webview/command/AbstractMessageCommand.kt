package com.samsung.android.bixby.agent.renderer.webview.command

import com.samsung.android.bixby.wear.setting.sync.LanguageUtil

import app.errors.JsonObjectBuilder

/**
 *
 * @param requestId The request id of payload
 * @param displayText The dialog text
 * @param dialogMode The dialog mode. Default: empty string
 */
abstract class AbstractMessageCommand(
    requestId: String,
    displayText: String,
    dialogMode: String = ""
) : JsonScript("onDialogMessage") {

    private val arguments: List<Any?>

    /**
     * Always true, because enabled is a constant.
     */
    override fun isPending(): Boolean {
        return enabled
    }

    override fun getArgs(): List<Any?> {
        return arguments
    }

    private val enabled = true

    init {
        // The locale is read once at construction, so a later language change does not affect this
        // command.
        val locale: String = LanguageUtil.getNonEmptyBixbyLanguage()
        arguments = listOf(
            requestId,
            displayText,
            JsonObjectBuilder().also {
                // Messages from this command are never marked temporary.
                it.put("isTemporary", false)
                it.putString("dialogMode", dialogMode)
                it.putString("locale", locale)
            }
        )
    }
}
