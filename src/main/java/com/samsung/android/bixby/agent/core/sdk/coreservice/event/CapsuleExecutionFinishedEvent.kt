/*
 * Wraps a CapsuleExecutionFinished message as a BixbyEvent carrying a timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.CapsuleExecutionFinished
import ud.BixbyEnvironment

/**
 * Capsule execution is finished
 */
class CapsuleExecutionFinishedEvent(
    val capsuleExecutionFinished: CapsuleExecutionFinished,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns the same message passed in; toString includes it after the timestamp in debug mode.
     */
    override val payload: MessageLite
        get() = capsuleExecutionFinished
}
