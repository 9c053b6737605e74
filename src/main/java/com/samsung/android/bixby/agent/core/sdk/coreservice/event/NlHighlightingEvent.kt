/*
 * Carries an optional NlHighlighting protobuf message as a BixbyEvent, along with its timestamp
 * and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.NlHighlighting
import environment.BixbyEnvironment

class NlHighlightingEvent(
    val nlHighlighting: NlHighlighting?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Returns the wrapped message as a MessageLite, or null when nlHighlighting is null.
     */
    override val payload: MessageLite?
        get() = nlHighlighting
}
