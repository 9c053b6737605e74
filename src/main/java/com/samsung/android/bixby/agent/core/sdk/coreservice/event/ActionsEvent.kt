/*
 * Wraps an Actions message, its timestamp and its environment as a BixbyEvent whose payload is
 * that message unchanged.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.Actions
import ud.BixbyEnvironment

class ActionsEvent(
    val actions: Actions,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    override val payload: MessageLite
        get() = actions
}
