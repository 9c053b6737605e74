/*
 * Posts a ResultMessage as a dialog message, with its request id turned into a string through a
 * template.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import message.ResultMessage

class ResultMessageCommand(
    message: ResultMessage
) : AbstractMessageCommand(
    "${message.requestId}",
    message.message,
    message.dialogMode
)
