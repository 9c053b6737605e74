/*
 * Wraps a CapsuleExecutionDebug message as a BixbyEvent whose payload is that message.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.CapsuleExecutionDebug
import ud.BixbyEnvironment

class CapsuleExecutionDebugEvent(
    val capsuleExecutionDebug: CapsuleExecutionDebug,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Printed by the inherited toString only when DebugMode is enabled.
     */
    override val payload: MessageLite
        get() = capsuleExecutionDebug
}
