/*
 * Wraps a BosConnectionFinished message, with its timestamp and environment, as a BixbyEvent.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.BosConnectionFinished
import ud.BixbyEnvironment

class BosConnectionFinishedEvent(
    val bosConnectionFinished: BosConnectionFinished,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    /**
     * Returns bosConnectionFinished itself, with no copying or conversion.
     */
    override val payload: MessageLite
        get() = bosConnectionFinished
}
