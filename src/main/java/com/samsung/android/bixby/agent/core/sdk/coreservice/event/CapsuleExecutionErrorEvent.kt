/*
 * Wraps a CapsuleExecutionError message as a BixbyEvent, together with the timestamp and
 * environment it was built with.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.CapsuleExecutionError
import ud.BixbyEnvironment

/**
 * An error for the capsule execution
 */
class CapsuleExecutionErrorEvent(
    val capsuleExecutionError: CapsuleExecutionError,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Exposes the error message through the base type's payload, so toString can append it in
     * debug mode.
     */
    override val payload: MessageLite
        get() = capsuleExecutionError
}
