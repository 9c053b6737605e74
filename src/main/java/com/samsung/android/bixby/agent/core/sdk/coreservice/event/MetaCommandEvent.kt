/*
 * Carries an optional MetaCommand protobuf message as a BixbyEvent, along with its timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.MetaCommand
import environment.BixbyEnvironment

class MetaCommandEvent(
    val metaCommand: MetaCommand?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Returns the wrapped command as a MessageLite, or null when metaCommand is null.
     */
    override val payload: MessageLite?
        get() = metaCommand
}
