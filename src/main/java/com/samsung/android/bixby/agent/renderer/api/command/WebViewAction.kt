/*
 * Supplies fixed command metadata: the execution mode is never deferred, and the name comes from
 * the concrete class.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.samsung.android.bixby.agent.renderer.ExecutionMode

/**
 * A command that always runs with ExecutionMode.IMMEDIATE.
 */
abstract class WebViewAction : ICommand {

    final override val executionMode: ExecutionMode
        get() = ExecutionMode.IMMEDIATE

    /**
     * Resolved on the runtime class, so each subclass reports its own simple name without
     * overriding.
     */
    final override val name: String
        get() = javaClass.simpleName
}
