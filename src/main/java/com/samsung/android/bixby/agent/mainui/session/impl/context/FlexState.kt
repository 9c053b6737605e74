/*
 * Active state for the Flex UI. A Full or user-guide start switches to that state, and FlexStopped
 * or a close request ends the session in FinishState. Events that send the user elsewhere move to
 * AwaitingState, with a timeout chosen for each event. onExit resets hideUi to false.
 */
package com.samsung.android.bixby.agent.mainui.session.impl.context

import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sessioncontext.ArrayGenerator

class FlexState(sessionContext: ArrayGenerator) :
    ViewState(sessionContext, active = true, interruptible = true) {

    override fun handleEvent(event: SessionEvent) {
        when (event) {
            SessionEvent.FullStarted -> context.transitionTo(FullState(context))

            SessionEvent.FlexStopped -> context.transitionTo(FinishState(context))

            is SessionEvent.CloseRequest -> {
                context.closeWith(event.reason)
                context.transitionTo(FinishState(context))
            }

            // Authentication and permission prompts hide the UI and wait up to one minute before
            // AwaitingState finishes on its own.
            SessionEvent.AuthStarted, SessionEvent.PermissionRequested -> {
                context.hideUi = true
                val authTimeout = 1.toDuration(DurationUnit.MINUTES)
                context.transitionTo(AwaitingState(context, timeout = authTimeout))
            }

            // A recreated screen hides the UI and waits the default 3 seconds for FlexStarted or
            // FullStarted to arrive.
            SessionEvent.FlexRecreated -> {
                context.hideUi = true
                context.transitionTo(AwaitingState(context))
            }

            // Unlocking gets the same one-minute wait as authentication.
            SessionEvent.UnlockStarted -> {
                context.hideUi = true
                val timeout = 1.toDuration(DurationUnit.MINUTES)
                context.transitionTo(AwaitingState(context, timeout = timeout))
            }

            // hideUi is left unchanged here, and TtsDone within the 15 seconds ends the wait
            // early.
            SessionEvent.DismissWhileTtsPlaying -> {
                val timeout = 15.toDuration(DurationUnit.SECONDS)
                context.transitionTo(AwaitingState(context, timeout = timeout))
            }

            SessionEvent.EAInstallRequested -> {
                context.transitionTo(AwaitingState(context))
            }

            SessionEvent.UserGuideStarted -> {
                context.transitionTo(UserGuideState(context))
            }

            else -> {
                // no-op
            }
        }
    }

    override fun onExit() {
        context.hideUi = false
    }
}
