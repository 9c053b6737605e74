/*
 * Dialog message command for an agent reply that leaves dialogMode at its default.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

class AgentMessageCommand(requestId: String, respondMessage: String) :
    AbstractMessageCommand(requestId, respondMessage)
