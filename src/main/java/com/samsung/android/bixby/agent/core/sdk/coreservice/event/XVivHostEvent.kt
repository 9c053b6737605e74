/*
 * Carries an optional XVivHost protobuf message as a BixbyEvent, along with its timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.XVivHost
import environment.BixbyEnvironment

class XVivHostEvent(
    val xVivHost: XVivHost?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Gives generic access to the wrapped message, or null when xVivHost is null.
     */
    override val payload: MessageLite?
        get() = xVivHost
}
