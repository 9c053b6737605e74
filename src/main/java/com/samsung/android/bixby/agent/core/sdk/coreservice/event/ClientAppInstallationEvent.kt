/*
 * Wraps a ClientAppInstallation message as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.ClientAppInstallation
import ud.BixbyEnvironment

class ClientAppInstallationEvent(
    val clientAppInstallation: ClientAppInstallation,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns clientAppInstallation unchanged, letting base-type code such as toString reach it.
     */
    override val payload: MessageLite
        get() = clientAppInstallation
}
