/*
 * Wraps a CapsuleRequestFinished message as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.CapsuleRequestFinished
import ud.BixbyEnvironment

class CapsuleRequestFinishedEvent(
    val capsuleRequestFinished: CapsuleRequestFinished,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Hands back capsuleRequestFinished as is; the inherited toString prints it only in debug
     * mode.
     */
    override val payload: MessageLite
        get() = capsuleRequestFinished
}
