/*
 * Carries an optional MdeLinked protobuf message as a BixbyEvent, along with its timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.MdeLinked
import environment.BixbyEnvironment

class MdeLinkedEvent(
    val mdeLinked: MdeLinked?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Returns the wrapped message as a MessageLite, or null when mdeLinked is null.
     */
    override val payload: MessageLite?
        get() = mdeLinked
}
