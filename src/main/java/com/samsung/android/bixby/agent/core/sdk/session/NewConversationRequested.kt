/*
 * SessionEvent carrying a CoreInputMethodType; plain class, so equality is identity.
 */
package com.samsung.android.bixby.agent.core.sdk.session

import com.samsung.android.bixby.agent.core.sdk.input.CoreInputMethodType

class NewConversationRequested(val coreInputMethodType: CoreInputMethodType):
    SessionEvent
