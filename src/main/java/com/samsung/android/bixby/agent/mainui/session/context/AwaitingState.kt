/*
 * A waiting state that finishes the session or restores a previous state if no event arrives
 * within timeoutMillis. The timer starts when the object is constructed. Any event cancels it,
 * including events this state ignores, and after that the state waits until another event moves
 * the context. Flex or Full starts switch to those states, and TtsDone behaves like a timeout.
 * FlexStopped and FullStopped only clear the context's interactive flag.
 */
package com.samsung.android.bixby.agent.mainui.session.context

import Cr.Q_2
import closereason.CloseReason
import com.samsung.android.bixby.agent.mainui.session.SessionEvent
import coroutine.CoroutineScopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import sessioncontext.SessionContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class AwaitingState(
    sessionContext: SessionContext,
    interactive: Boolean = true,
    val timeoutMillis: Duration = 3.seconds,
    // default action to return to previous state or search will be ended
    // previous state will be set when dismissed from full while TTS is playing
    val prevState: ViewState? = null
) :
    ViewState(sessionContext, true, interactive) {
    /**
     * Runs as a property initializer, so the delay starts at construction, even before the state
     * is set. It throws IllegalStateException if no global scope has been injected yet.
     */
    private val timeoutJob: Job? = (CoroutineScopes.globalScope ?: error("GlobalScope Not injected yet!")).launch(
        Q_2.c
    ) {
        delay(this@AwaitingState.timeoutMillis)
        // A failure inside finishWithReason is logged rather than propagated out of the coroutine.
        kotlin.runCatching {
            Logger.MainUi.warn(TAG, "Close by timeout ${this@AwaitingState.timeoutMillis}")
            finishWithReason(null)
        }.onFailure {
            Logger.MainUi.warn(TAG, "Failed to finish the Conversation ${it.message}")
        }
    }

    override fun handleEvent(event: SessionEvent) {
        // Cancelling first prevents a late timeout from replacing whatever state this event sets.
        timeoutJob?.cancel(null)
        when (event) {
            is SessionEvent.FlexStarted -> {
                context.setState(FlexState(context))
            }
            is SessionEvent.FullStarted -> {
                context.setState(FullState(context))
            }
            is SessionEvent.TtsDone -> {
                finishWithReason(null)
            }
            is SessionEvent.CloseRequest -> {
                context.setCloseReason(event.reason)
                context.setState(FinishState(context))
            }
            is SessionEvent.FlexStopped, SessionEvent.FullStopped -> {
                context.setInteractive(false)
            }
            else -> {
            }
        }
    }

    fun finishWithReason(reason: CloseReason?) {
        // prevState is restored only when the UI is not finished and a previous state was given.
        // Otherwise the session finishes.
        if (!context.isUiFinished() && prevState != null) {
            Logger.MainUi.info(
                TAG,
                "Ui is not finished while awaiting. So restore to prevState"
            )
            context.setState(prevState)
        } else {
            // A FULL_INTERRUPTED reason set earlier survives. For example, FullState sets it and
            // then a timeout calls this with null, and the reason stays FULL_INTERRUPTED.
            if (context.closeReason != CloseReason.FULL_INTERRUPTED) {
                context.setCloseReason(reason)
            }
            context.setState(FinishState(context))
        }
    }

    companion object {
        private const val TAG = "AwaitingState"
    }
}
