/*
 * Wraps a CapsuleExecutionInterrupted message as a BixbyEvent with its timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.CapsuleExecutionInterrupted
import ud.BixbyEnvironment

/**
 * Capsule execution is interrupted
 */
class CapsuleExecutionInterruptedEvent(
    val capsuleExecutionInterrupted: CapsuleExecutionInterrupted,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Gives generic BixbyEvent handlers the interruption message unchanged; without debug mode,
     * toString shows only class name and timestamp.
     */
    override val payload: MessageLite
        get() = capsuleExecutionInterrupted
}
