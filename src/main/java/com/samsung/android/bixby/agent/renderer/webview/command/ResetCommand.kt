/*
 * Posts reset with the page type and the parsed page options. conversationId is added to the
 * options only when present, and isRefresh is always added. ResetCallback receives this command.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import android.webkit.ValueCallback

import parsing.JsonParser

import webcommand.ResetCallback

class ResetCommand(
    pageType: String,
    pageOptions: String,
    conversationId: String?,
    isRefresh: Boolean
) : JsonScript("reset") {
    override val callback: ValueCallback<*> = ResetCallback(this, 0)
    override val args = listOf(
        pageType,
        with(JsonParser.parse(pageOptions).toJsonObject()) {
            conversationId?.let {
                putString("conversationId", it)
            }
            putBoolean("isRefresh", isRefresh)
            this
        }
    )
}
