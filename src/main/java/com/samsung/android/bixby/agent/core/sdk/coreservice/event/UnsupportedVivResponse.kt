/*
 * Wraps a required VivResponse as a BixbyEvent, along with its timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.VivResponse
import environment.BixbyEnvironment

class UnsupportedVivResponse(
    rawEvent: VivResponse,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Keeps the constructor argument as a public property under the vivResponse name.
     */
    val vivResponse = rawEvent

    /**
     * Declared non-null because rawEvent cannot be null, so this payload is never absent.
     */
    override val payload: MessageLite
        get() = vivResponse
}
