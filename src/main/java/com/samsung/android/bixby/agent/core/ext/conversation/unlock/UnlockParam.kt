/*
 * Models each kind of unlock request as a sealed subclass that carries the data its case needs and
 * a message, which may be null. The final toString reports the subclass name and that message.
 * Callers tell the cases apart by type, so a `when` over UnlockParam must cover Common, Unlock,
 * Tnc, VoiceMatch and AppLaunch.
 */
package com.samsung.android.bixby.agent.core.ext.conversation.unlock

import android.content.Context

import com.samsung.android.bixby.agent.common.sap.SapCallback
import com.samsung.android.bixby.agent.core.sdk.coreservice.event.UnlockEvent
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2

import scope.Scope

import text.StringUtils2

sealed class UnlockParam {
    class Common(context: Context, val callback: Runnable) : UnlockParam() {
        override val message: String = b_2.M(context, "")
    }

    class Unlock(context: Context, val event: UnlockEvent, val redirectedNl: String)
        : UnlockParam() {
        // Blank display text is replaced by the unlock message
        val displayText: String = event.unlock.text.display.run {
            // A null display text also takes this branch and passes null on to b_2.M.
            if (this == null || StringUtils2.isBlank(this)) b_2.M(context, this) else this
        }

        /**
         * Returns the value fixed at construction, so later changes to the event's display text
         * are not seen.
         */
        override val message
            get() = displayText
    }
    class Tnc(context: Context, val tncText: String) : UnlockParam() {
        override val message: String = b_2.M(context, "")
    }

    class VoiceMatch(val scope: Scope) : UnlockParam() {
        override val message: String? = null
        val matchHandler = SapCallback(this, 12)
    }

    class AppLaunch(val originalNl: String?, val redirectedNl: String) : UnlockParam() {
        /**
         * This is null when no original utterance was given, and toString then prints msg=null.
         */
        override val message
            get() = originalNl
    }

    abstract val message: String?

    final override fun toString(): String {
        return "${this::class.java.simpleName}: msg=$message"
    }
}
