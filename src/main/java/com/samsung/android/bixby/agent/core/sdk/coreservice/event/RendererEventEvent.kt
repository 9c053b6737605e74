/*
 * Carries an optional RendererEvent protobuf message as a BixbyEvent, along with its timestamp and
 * environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.RendererEvent
import environment.BixbyEnvironment

class RendererEventEvent(
    val rendererEvent: RendererEvent?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Gives generic access to the wrapped RendererEvent, or null when rendererEvent is null.
     */
    override val payload: MessageLite?
        get() = rendererEvent
}
