/*
 * Carries an optional Unlock protobuf message as a BixbyEvent, along with its timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.Unlock
import environment.BixbyEnvironment

class UnlockEvent(
    val unlock: Unlock?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Gives generic access to the wrapped Unlock, or null when unlock is null.
     */
    override val payload: MessageLite?
        get() = unlock
}
