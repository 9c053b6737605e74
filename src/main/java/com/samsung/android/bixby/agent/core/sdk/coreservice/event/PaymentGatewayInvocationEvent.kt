/*
 * Carries an optional PaymentGatewayInvocation protobuf message as a BixbyEvent, along with its
 * timestamp and environment.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.PaymentGatewayInvocation
import environment.BixbyEnvironment

class PaymentGatewayInvocationEvent(
    val paymentGatewayInvocation: PaymentGatewayInvocation?,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Gives generic access to the wrapped invocation, or null when paymentGatewayInvocation is
     * null.
     */
    override val payload: MessageLite?
        get() = paymentGatewayInvocation
}
