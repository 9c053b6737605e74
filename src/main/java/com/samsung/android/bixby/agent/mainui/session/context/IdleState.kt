/*
 * The inactive, non-interactive starting state. It leaves only on FlexStarted or FullStarted and
 * ignores all other events.
 */
package com.samsung.android.bixby.agent.mainui.session.context

import com.samsung.android.bixby.agent.mainui.session.SessionEvent
import sessioncontext.SessionContext

class IdleState(sessionContext: SessionContext) : ViewState(sessionContext, false, false) {
    override fun handleEvent(event: SessionEvent) {
        when (event) {
            is SessionEvent.FlexStarted -> {
                context.setState(FlexState(context))
            }
            is SessionEvent.FullStarted -> {
                context.setState(FullState(context))
            }
            else -> {
            }
        }
    }
}
