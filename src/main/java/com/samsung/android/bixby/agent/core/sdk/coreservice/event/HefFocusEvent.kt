/*
 * Wraps a HefFocus message as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.HefFocus
import ud.BixbyEnvironment

class HefFocusEvent(
    val hefFocus: HefFocus,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns hefFocus itself through the base type's payload, printed by toString in debug mode.
     */
    override val payload: MessageLite
        get() = hefFocus
}
