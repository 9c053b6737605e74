/*
 * Posts an agent response as a dialog message with the default empty dialogMode.
 */
package com.samsung.android.bixby.agent.renderer.api.command

class AgentMessageCommand(
    requestId: String,
    respondMessage: String
) : AbstractMessageCommand(requestId, respondMessage)
