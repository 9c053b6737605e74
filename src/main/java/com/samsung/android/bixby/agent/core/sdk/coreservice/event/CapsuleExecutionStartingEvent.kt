/*
 * Wraps a CapsuleExecutionStarting message as a BixbyEvent alongside its timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.CapsuleExecutionStarting
import ud.BixbyEnvironment

/**
 * Capsule execution is starting
 */
class CapsuleExecutionStartingEvent(
    val capsuleExecutionStarting: CapsuleExecutionStarting,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns capsuleExecutionStarting, which the base toString appends on a new line when
     * DebugMode is enabled.
     */
    override val payload: MessageLite
        get() = capsuleExecutionStarting
}
