/*
 * Ends the session as an inactive, non-interactive state that ignores every event. Its release
 * returns the context to IdleState, where a new Flex or Full start is accepted.
 */
package com.samsung.android.bixby.agent.mainui.session.context

import com.samsung.android.bixby.agent.mainui.session.SessionEvent
import sessioncontext.SessionContext

class FinishState(sessionContext: SessionContext) : ViewState(sessionContext, false, false) {
    override fun handleEvent(event: SessionEvent) {
        // nothing happens
    }

    override fun release() {
        context.setState(IdleState(context))
    }
}
