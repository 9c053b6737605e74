/*
 * Wraps an AppDisplayMode message as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.AppDisplayMode
import ud.BixbyEnvironment

class AppDisplayModeEvent(
    val appDisplayMode: AppDisplayMode,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns the constructor's message as is, so toString in debug mode prints it after the
     * timestamp.
     */
    override val payload: MessageLite
        get() = appDisplayMode
}
