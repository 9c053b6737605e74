/*
 * Wraps a ClientFunctionCall message as a BixbyEvent with the given timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.ClientFunctionCall
import ud.BixbyEnvironment

class ClientFunctionCallEvent(
    val clientFunctionCall: ClientFunctionCall,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * The call message itself, typed as MessageLite for generic handling.
     */
    override val payload: MessageLite
        get() = clientFunctionCall
}
