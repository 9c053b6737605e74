/*
 * Carries an optional RefreshIntent protobuf message as a BixbyEvent, along with its timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.RefreshIntent
import environment.BixbyEnvironment

class RefreshIntentEvent(
    val refreshIntent: RefreshIntent?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Returns the wrapped message as a MessageLite, or null when refreshIntent is null.
     */
    override val payload: MessageLite?
        get() = refreshIntent
}
