/*
 * The active, interactive state for a Full session. Close requests finish the session.
 * Interruptions such as auth, transfer, camera preview or dismissal during TTS move it to an
 * AwaitingState. FullStopped is honoured only when the context's screen hash is null or equals its
 * full hash.
 */
package com.samsung.android.bixby.agent.mainui.session.context

import closereason.CloseReason
import com.samsung.android.bixby.agent.mainui.session.SessionEvent
import logging.Logger
import sessioncontext.SessionContext
import kotlin.time.Duration.Companion.seconds

class FullState(sessionContext: SessionContext) : ViewState(sessionContext, active = true, interactive = true) {
    override fun handleEvent(event: SessionEvent) {
        when (event) {
            is SessionEvent.FullStarted -> {
                // A repeated FullStarted replaces this state with a fresh FullState instance.
                context.setState(FullState(context))
            }
            is SessionEvent.CloseRequest -> {
                context.setCloseReason(event.reason)
                context.setState(FinishState(context))
            }
            is SessionEvent.FullStopped -> {
                context.run {
                    Logger.MainUi.info(
                        "SessionContext",
                        "hashes : $fullHash $screenHash"
                    )
                    val screenHash = context.screenHash
                    // A null hash and a matching hash take the same path. For example, fullHash 42
                    // with screenHash 42 starts a 3-second non-interactive wait, while screenHash
                    // 7 leaves the state unchanged.
                    if (screenHash == null) {
                        context.active = true
                        context.setCloseReason(CloseReason.FULL_INTERRUPTED)
                        context.setState(AwaitingState(context, interactive = false))
                    } else if (fullHash == screenHash) {
                        context.active = true
                        context.setCloseReason(CloseReason.FULL_INTERRUPTED)
                        context.setState(AwaitingState(context, interactive = false))
                    } else {
                        Logger.MainUi.warn(
                            TAG,
                            "Invalid full screen hash code, Skip FullStopped"
                        )
                    }
                }
            }
            is SessionEvent.AuthStarted -> {
                context.active = true
                context.setState(AwaitingState(context, interactive = true))
            }
            is SessionEvent.DismissWhileTtsPlaying -> {
                context.active = true
                context.setCloseReason(CloseReason.FULL_INTERRUPTED)
                // Passing this as prevState lets a 15-second timeout restore this FullState while
                // the UI is not finished. If the UI has finished, the FULL_INTERRUPTED reason is
                // kept.
                context.setState(AwaitingState(context, timeoutMillis = 15.seconds, prevState = this, interactive = true))
            }
            is SessionEvent.TransferStarted -> {
                context.active = true
                context.setState(AwaitingState(context, interactive = true))
            }
            is SessionEvent.CameraPreviewRequested -> {
                context.active = true
                // Camera preview gets a 10-second wait with no prevState, so the timeout finishes
                // the session.
                context.setState(AwaitingState(context, timeoutMillis = 10.seconds, interactive = true))
            }
            else -> {
            }
        }
    }

    override fun release() {
        context.active = false
    }

    companion object {
        private const val TAG = "FullState"
    }
}
