/*
 * Passes a RendererMessage's request id, as a string, plus its message and dialog mode to
 * AbstractMessageCommand.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import com.samsung.android.bixby.agent.mainui.main.base.viewmodel.RendererMessage

class ResultMessageCommand(message: RendererMessage) : AbstractMessageCommand(
    correlationId = "${message.requestId}",
    data = message.message,
    dialogMode = message.dialogMode,
)
