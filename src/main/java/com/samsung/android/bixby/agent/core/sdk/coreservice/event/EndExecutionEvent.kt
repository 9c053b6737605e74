/*
 * Wraps an EndExecution message as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.EndExecution
import ud.BixbyEnvironment

class EndExecutionEvent(
    val endExecution: EndExecution,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns endExecution unchanged; debug-mode toString appends it after the timestamp.
     */
    override val payload: MessageLite
        get() = endExecution
}
