/*
 * Inactive resting state entered when FinishState is left. Only FlexStarted or FullStarted move it
 * on, to FlexState or FullState, and every other event is dropped.
 */
package com.samsung.android.bixby.agent.mainui.session.impl.context

import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import sessioncontext.ArrayGenerator

class IdleState(sessionContext: ArrayGenerator) :
    ViewState(sessionContext, active = false, interruptible = false) {

    override fun handleEvent(event: SessionEvent) {
        when (event) {
            SessionEvent.FlexStarted -> context.transitionTo(FlexState(context))
            SessionEvent.FullStarted -> context.transitionTo(FullState(context))
            else -> {
                // no-op
            }
        }
    }
}
