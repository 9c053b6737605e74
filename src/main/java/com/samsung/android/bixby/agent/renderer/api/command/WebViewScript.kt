package com.samsung.android.bixby.agent.renderer.api.command

import android.webkit.ValueCallback

import com.samsung.android.bixby.agent.renderer.ExecutionMode

/**
 * A command that runs a script in the webview.
 *
 * blocking : Boolean = false
 * callback : ValueCallback<*>?
 * executionMode : ExecutionMode = if (blocking) ExecutionMode.PENDING else ExecutionMode.IMMEDIATE
 *
 * If blocking is set to true, executionMode is ExecutionMode.PENDING.
 */
abstract class WebViewScript : ICommand {

    abstract val script: String

    /**
     * JsonScript overrides this to true, so every JSON-posted command runs PENDING unless it
     * overrides it back.
     */
    open val blocking: Boolean
        get() = false

    abstract val callback: ValueCallback<*>?

    final override val executionMode: ExecutionMode
        get() = if (blocking) ExecutionMode.PENDING else ExecutionMode.IMMEDIATE

    /**
     * Runtime subclass name, e.g. "ClearCommand"; an anonymous subclass gives an empty string.
     */
    final override val name: String
        get() = javaClass.simpleName
}
