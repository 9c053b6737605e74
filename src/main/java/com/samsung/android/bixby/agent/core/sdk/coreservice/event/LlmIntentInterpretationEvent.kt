/*
 * Wraps an LlmIntentInterpretation message as a BixbyEvent with its timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.LlmIntentInterpretation
import ud.BixbyEnvironment

/**
 * Intent Interpretation using LLM.
 */
class LlmIntentInterpretationEvent(
    val llmIntentInterpretation: LlmIntentInterpretation,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns the interpretation message unchanged for code that holds only a BixbyEvent.
     */
    override val payload: MessageLite
        get() = llmIntentInterpretation
}
