/*
 * Carries an optional TtsResponse message from the tts protos package as a BixbyEvent, along with
 * its timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.tts.TtsResponse
import environment.BixbyEnvironment

class TtsResponseEvent(
    val ttsResponse: TtsResponse?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Returns the wrapped response as a MessageLite, or null when ttsResponse is null.
     */
    override val payload: MessageLite?
        get() = ttsResponse
}
