/*
 * A dialog message command that, unlike AgentMessageCommand, lets the caller pass a dialogMode.
 */
package com.samsung.android.bixby.agent.renderer.api.command

class HistoryOnlyMessageCommand(
    requestId: String,
    displayText: String,
    dialogMode: String = ""
) : AbstractMessageCommand(requestId, displayText, dialogMode)
