/*
 * Dialog message command that passes the caller's dialogMode through to AbstractMessageCommand.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

class HistoryOnlyMessageCommand(
    requestId: String,
    displayText: String,
    dialogMode: String = ""
) : AbstractMessageCommand(requestId, displayText, dialogMode)
