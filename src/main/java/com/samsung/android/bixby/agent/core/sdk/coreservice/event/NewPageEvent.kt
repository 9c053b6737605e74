/*
 * Carries an optional NewPage protobuf message as a BixbyEvent, along with its timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.NewPage
import environment.BixbyEnvironment

class NewPageEvent(
    val newPage: NewPage?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Gives generic access to the wrapped NewPage, or null when newPage is null.
     */
    override val payload: MessageLite?
        get() = newPage
}
