/*
 * Carries an optional NotSelectedAsMdwExecutor protobuf message as a BixbyEvent, along with its
 * timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.NotSelectedAsMdwExecutor
import environment.BixbyEnvironment

class NotSelectedAsMdwExecutorEvent(
    val notSelectedAsMdwExecutor: NotSelectedAsMdwExecutor?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Gives generic access to the wrapped message, or null when notSelectedAsMdwExecutor is null.
     */
    override val payload: MessageLite?
        get() = notSelectedAsMdwExecutor
}
