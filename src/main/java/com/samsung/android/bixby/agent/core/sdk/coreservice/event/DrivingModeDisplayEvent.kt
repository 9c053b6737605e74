/*
 * Wraps a DrivingModeDisplay message as a BixbyEvent carrying its timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.DrivingModeDisplay
import ud.BixbyEnvironment

class DrivingModeDisplayEvent(
    val drivingModeDisplay: DrivingModeDisplay,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * The same message, exposed as MessageLite through the base type.
     */
    override val payload: MessageLite
        get() = drivingModeDisplay
}
