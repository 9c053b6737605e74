/*
 * Holds a client function call's target URI and optional Payload; either may be null.
 */
package com.samsung.android.bixby.agent.core.ext.responsehandlers.dedicated.clientfunctioncall.data

data class ClientFunctionCallArguments(
    val uri: String?,
    val payload: Payload?,
)
