/*
 * Wraps an AuthorizationPrompt message as a BixbyEvent; payload hands back that same message for
 * generic handling through the base type.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.AuthorizationPrompt
import ud.BixbyEnvironment

class AuthorizationPromptEvent(
    val authorizationPrompt: AuthorizationPrompt,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {
    override val payload: MessageLite
        get() = authorizationPrompt
}
