/*
 * Terminal state that is neither active nor interruptible. It ignores every event and moves the
 * session to IdleState when it is left.
 */
package com.samsung.android.bixby.agent.mainui.session.impl.context

import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import sessioncontext.ArrayGenerator

class FinishState(sessionContext: ArrayGenerator) :
    ViewState(sessionContext, active = false, interruptible = false) {

    override fun handleEvent(event: SessionEvent) {
        // no-op
    }

    override fun onExit() {
        context.transitionTo(IdleState(context))
    }
}
