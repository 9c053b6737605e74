/*
 * The base type for session states. Each state holds the SessionContext and fixed active and
 * interactive flags, and reacts to events in handleEvent. release does nothing unless a state
 * overrides it.
 */
package com.samsung.android.bixby.agent.mainui.session.context

import com.samsung.android.bixby.agent.mainui.session.SessionEvent
import sessioncontext.SessionContext

abstract class ViewState(@JvmField val context: SessionContext, val active: Boolean, val interactive: Boolean) {
    open fun release() {}
    abstract fun handleEvent(event: SessionEvent)
}
