/*
 * Holds the session in a temporary active state while the UI waits on something outside it, and
 * ends the wait on its own after a timeout. A timer coroutine started when the object is built
 * calls finish once the timeout elapses. Handled events can instead move to Flex, Full or
 * user-guide states, close the session, or finish early, and each of those paths cancels the timer
 * first. finish either restores the FullState given as prevState, when the UI is still active, or
 * records a close reason and moves to FinishState.
 */
package com.samsung.android.bixby.agent.mainui.session.impl.context

import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import reason.Callback
import sessioncontext.ArrayGenerator

class AwaitingState(
    sessionContext: ArrayGenerator,
    interruptible: Boolean = true,
    private val timeout: Duration = 3.toDuration(DurationUnit.SECONDS),
    private val prevState: FullState? = null, // restored if the UI is still active when awaiting ends
) : ViewState(sessionContext, active = true, interruptible = interruptible) {

    /**
     * The countdown begins at construction in its own scope, not when the state becomes current.
     * With the 3-second default, finish runs 3 seconds after this object is built unless a handled
     * event cancels the job.
     */
    private val timeoutJob: Job? =
        CoroutineScope(SupervisorJob() + CoroutineName("AwaitingState"))
            .launch(Dispatchers.IO) {
                delay(timeout)
                finish()
            }

    /**
     * Each leaving branch cancels timeoutJob before transitioning, so the timer cannot later call
     * finish and cause a second transition away from a state that is no longer current.
     */
    override fun handleEvent(event: SessionEvent) {
        when (event) {
            SessionEvent.FlexStarted -> {
                timeoutJob?.cancel()
                context.transitionTo(FlexState(context))
            }

            SessionEvent.FullStarted -> {
                timeoutJob?.cancel()
                context.transitionTo(FullState(context))
            }

            SessionEvent.UserGuideStarted -> {
                timeoutJob?.cancel()
                context.transitionTo(UserGuideState(context))
            }

            SessionEvent.TtsDone -> {
                timeoutJob?.cancel()
                finish()
            }

            is SessionEvent.CloseRequest -> {
                timeoutJob?.cancel()
                context.closeWith(event.reason)
                context.transitionTo(FinishState(context))
            }

            // Stopping either screen only hides the UI; this state stays current and the timer
            // keeps running.
            SessionEvent.FullStopped, SessionEvent.FlexStopped -> context.setVisible(false)

            else -> {
                // no-op
            }
        }
    }

    private fun finish(callback: Callback? = null) {
        // Restoring needs both an active UI and a prevState, which FullState passes for
        // DismissWhileTtsPlaying; without a prevState, an active UI still ends in FinishState.
        if (context.isUiActive() && prevState != null) {
            AppLogger.MainUi.info(
                "AwaitingState",
                "Ui is not finished while awaiting. So restore to prevState"
            )
            context.transitionTo(prevState)
            return
        }

        // A FULL_INTERRUPTED reason, set by FullState before it enters this state, is kept rather
        // than replaced.
        if (context.closeReason != Callback.FULL_INTERRUPTED) {
            context.closeWith(callback)
        }
        context.transitionTo(FinishState(context))
    }
}
