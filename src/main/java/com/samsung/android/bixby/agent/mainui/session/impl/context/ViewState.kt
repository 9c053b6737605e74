/*
 * Base for session UI states: subclasses handle each SessionEvent and may override onExit, while
 * active and interruptible are fixed at construction.
 */
package com.samsung.android.bixby.agent.mainui.session.impl.context

import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import sessioncontext.ArrayGenerator

abstract class ViewState(
    protected val context: ArrayGenerator,
    val active: Boolean,
    val interruptible: Boolean
) {
    abstract fun handleEvent(event: SessionEvent)

    open fun onExit() {}
}
