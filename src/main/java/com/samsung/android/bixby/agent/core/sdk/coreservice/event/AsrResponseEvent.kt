/*
 * Wraps an Asr2Response as a BixbyEvent, keeping the timestamp and environment it was built with.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.asr2.Asr2Response
import ud.BixbyEnvironment

class AsrResponseEvent(
    val asrResponse: Asr2Response,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Same object as asrResponse.
     */
    override val payload: MessageLite
        get() = asrResponse
}
