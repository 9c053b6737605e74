/*
 * Wraps an EndUserInterpretation message as a BixbyEvent with its timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.EndUserInterpretation
import ud.BixbyEnvironment

/**
 * Interpretation is completed
 */
class EndUserInterpretationEvent(
    val endUserInterpretation: EndUserInterpretation,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Exposes that message as the payload, which toString appends only in debug mode.
     */
    override val payload: MessageLite
        get() = endUserInterpretation
}
