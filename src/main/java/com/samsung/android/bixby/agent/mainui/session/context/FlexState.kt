/*
 * The active, interactive state for a Flex session. A Full start switches to FullState.
 * FlexStopped or a close request finishes the session. Authentication, permission requests,
 * recreation, unlock, TTS dismissal and EA installs move it to an AwaitingState with different
 * timeouts.
 */
package com.samsung.android.bixby.agent.mainui.session.context

import com.samsung.android.bixby.agent.mainui.session.SessionEvent
import sessioncontext.SessionContext
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class FlexState(sessionContext: SessionContext) : ViewState(sessionContext, active = true, interactive = true) {
    override fun handleEvent(event: SessionEvent) {
        when (event) {
            is SessionEvent.FullStarted -> {
                context.setState(FullState(context))
            }
            is SessionEvent.FlexStopped -> {
                context.setState(FinishState(context))
            }
            is SessionEvent.CloseRequest -> {
                context.setCloseReason(event.reason)
                context.setState(FinishState(context))
            }
            is SessionEvent.AuthStarted,
            is SessionEvent.PermissionRequested,
            is SessionEvent.FlexRecreated,
            -> {
                context.active = true
                // Uses the default 3-second timeout.
                context.setState(AwaitingState(context, interactive = true))
            }
            is SessionEvent.UnlockStarted -> {
                context.active = true
                // Unlocking gets a longer window, 1 minute, before the waiting state times out.
                context.setState(AwaitingState(context, timeoutMillis = 1.minutes, interactive = true))
            }
            is SessionEvent.DismissWhileTtsPlaying -> {
                // No prevState is given, so when the 15 seconds run out the session finishes
                // rather than coming back to Flex.
                context.setState(AwaitingState(context, timeoutMillis = 15.seconds, interactive = true))
            }
            is SessionEvent.EAInstallRequested -> {
                context.setState(AwaitingState(context, interactive = true))
            }
            else -> {
            }
        }
    }

    override fun release() {
        // Clears the shared active flag when this state is released.
        context.active = false
    }
}
