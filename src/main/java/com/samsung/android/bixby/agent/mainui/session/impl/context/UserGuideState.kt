/*
 * Active state while a user guide is shown, entered from FlexState or AwaitingState. A Full or
 * Flex start leaves it for that state, and a close request records its reason and finishes.
 * UserGuideStopped finishes without recording a reason, and onExit resets hideUi.
 */
package com.samsung.android.bixby.agent.mainui.session.impl.context

import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import sessioncontext.ArrayGenerator

class UserGuideState(sessionContext: ArrayGenerator) :
    ViewState(sessionContext, active = true, interruptible = true) {

    override fun handleEvent(event: SessionEvent) {
        when (event) {
            SessionEvent.FullStarted -> {
                context.transitionTo(FullState(context))
            }

            SessionEvent.FlexStarted -> {
                context.transitionTo(FlexState(context))
            }

            is SessionEvent.CloseRequest -> {
                context.closeWith(event.reason)
                context.transitionTo(FinishState(context))
            }

            SessionEvent.UserGuideStopped -> {
                context.transitionTo(FinishState(context))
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
