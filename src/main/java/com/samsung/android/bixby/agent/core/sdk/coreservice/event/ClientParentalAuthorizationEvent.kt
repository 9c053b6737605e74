/*
 * Wraps a ClientParentalAuthorization message as a BixbyEvent with the given timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.ClientParentalAuthorization
import ud.BixbyEnvironment

class ClientParentalAuthorizationEvent(
    val clientParentalAuthorization: ClientParentalAuthorization,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns that message unchanged; it shows in toString only when DebugMode is enabled.
     */
    override val payload: MessageLite
        get() = clientParentalAuthorization
}
