/*
 * Active state for the full-screen UI. A repeated FullStarted replaces it with a fresh FullState,
 * and a close request or an accepted FullStopped ends it. Auth, transfer, TTS dismissal and camera
 * preview each set hideUi and hand off to AwaitingState with their own timeout. A FullStopped is
 * acted on only when context.fullHash matches context.expectedHash, or when no expected hash is
 * set.
 */
package com.samsung.android.bixby.agent.mainui.session.impl.context

import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import reason.Callback
import sessioncontext.ArrayGenerator

class FullState(sessionContext: ArrayGenerator) :
    ViewState(sessionContext, active = true, interruptible = true) {

    override fun handleEvent(event: SessionEvent) {
        when (event) {
            SessionEvent.FullStarted -> {
                context.transitionTo(FullState(context))
            }

            is SessionEvent.CloseRequest -> {
                context.closeWith(event.reason)
                context.transitionTo(FinishState(context))
            }

            SessionEvent.FullStopped -> {
                AppLogger.MainUi.info(
                    "SessionContext",
                    "hashes : ${context.fullHash} ${context.expectedHash}"
                )
                // A null expectedHash accepts any FullStopped. Otherwise only a stop whose
                // fullHash equals expectedHash is acted on, and a mismatch is logged and ignored,
                // leaving this state current.
                if (context.expectedHash == null
                    || context.fullHash == context.expectedHash
                ) {
                    context.hideUi = false
                    context.closeWith(Callback.FULL_INTERRUPTED)
                    // FULL_INTERRUPTED is recorded first so that AwaitingState.finish keeps it.
                    // This wait uses the default 3-second timeout and is created with
                    // interruptible set to false.
                    context.transitionTo(AwaitingState(context, interruptible = false))
                } else {
                    AppLogger.MainUi.warn(
                        "FullState",
                        "Invalid full screen hash code, Skip FullStopped"
                    )
                }
            }

            SessionEvent.AuthStarted -> {
                context.hideUi = true
                val timeout = 1.toDuration(DurationUnit.MINUTES)
                context.transitionTo(AwaitingState(context, timeout = timeout))
            }

            SessionEvent.TransferStarted -> {
                context.hideUi = true
                context.transitionTo(AwaitingState(context))
            }

            SessionEvent.DismissWhileTtsPlaying -> {
                context.hideUi = true
                context.closeWith(Callback.FULL_INTERRUPTED)
                val timeout = 15.toDuration(DurationUnit.SECONDS)
                // Passing this as prevState lets AwaitingState return to this same FullState if
                // the UI is still active when the 15 seconds elapse or TTS finishes. Otherwise the
                // FULL_INTERRUPTED reason set above is kept on the way to FinishState.
                context.transitionTo(AwaitingState(context, timeout = timeout, prevState = this))
            }

            // Camera preview hides the UI for at most 10 seconds before the wait finishes on its
            // own.
            SessionEvent.CameraPreviewRequested -> {
                context.hideUi = true
                val timeout = 10.toDuration(DurationUnit.SECONDS)
                context.transitionTo(AwaitingState(context, timeout = timeout))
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
