/*
 * Wraps a CapsuleExecutionSummary message as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.CapsuleExecutionSummary
import ud.BixbyEnvironment

class CapsuleExecutionSummaryEvent(
    val capsuleExecutionSummary: CapsuleExecutionSummary,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * The summary message itself, so callers typed on BixbyEvent can read it as a MessageLite.
     */
    override val payload: MessageLite
        get() = capsuleExecutionSummary
}
