/*
 * Wraps a CapsuleRequestReceived message, plus timestamp and environment, as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.CapsuleRequestReceived
import ud.BixbyEnvironment

class CapsuleRequestReceivedEvent(
    val capsuleRequestReceived: CapsuleRequestReceived,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Same object as capsuleRequestReceived, exposed through the base type's payload.
     */
    override val payload: MessageLite
        get() = capsuleRequestReceived
}
