/*
 * Carries an optional Message protobuf as a BixbyEvent, along with its timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.Message
import environment.BixbyEnvironment

class MessageEvent(
    val message: Message?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Gives generic access to the wrapped Message, or null when message is null.
     */
    override val payload: MessageLite?
        get() = message
}
