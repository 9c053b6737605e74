/*
 * Carries an optional VoiceSelectionVocab protobuf message as a BixbyEvent, along with its
 * timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.VoiceSelectionVocab
import environment.BixbyEnvironment

class VoiceSelectionVocabEvent(
    val voiceSelectionVocab: VoiceSelectionVocab?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Returns the wrapped vocabulary as a MessageLite, or null when voiceSelectionVocab is null.
     */
    override val payload: MessageLite?
        get() = voiceSelectionVocab
}
