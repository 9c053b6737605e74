/*
 * Carries an optional StartNewConversation protobuf message as a BixbyEvent, along with its
 * timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.StartNewConversation
import environment.BixbyEnvironment

class StartNewConversationEvent(
    val startNewConversation: StartNewConversation?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Gives generic access to the wrapped message, or null when startNewConversation is null.
     */
    override val payload: MessageLite?
        get() = startNewConversation
}
