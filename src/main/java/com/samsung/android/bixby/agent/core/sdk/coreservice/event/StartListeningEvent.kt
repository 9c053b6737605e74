/*
 * Carries an optional StartListening protobuf message as a BixbyEvent, along with its timestamp
 * and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.StartListening
import environment.BixbyEnvironment

class StartListeningEvent(
    val startListening: StartListening?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Returns the wrapped message as a MessageLite, or null when startListening is null.
     */
    override val payload: MessageLite?
        get() = startListening
}
