/*
 * Wraps a BeginExecution message as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.BeginExecution
import ud.BixbyEnvironment

class BeginExecutionEvent(
    val beginExecution: BeginExecution,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Lets code holding only a BixbyEvent reach the BeginExecution message, which toString adds in
     * debug mode.
     */
    override val payload: MessageLite
        get() = beginExecution
}
