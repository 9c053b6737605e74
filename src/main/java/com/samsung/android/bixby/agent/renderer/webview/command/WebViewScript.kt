/*
 * Base for JavaScript commands: subclasses supply the script and an optional result callback.
 * isPending, false unless overridden, picks PENDING or IMMEDIATE as the payload. name is the
 * runtime subclass's simple name.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import android.webkit.ValueCallback

import webcommand.CommandPayload

abstract class WebViewScript : ICommand {
    final override val payload: CommandPayload
        get() = if (isPending) {
            CommandPayload.PENDING
        } else {
            CommandPayload.IMMEDIATE
        }
    final override val name: String
        get() = javaClass.simpleName

    abstract val callback: ValueCallback<*>?
    abstract val script: String
    open val isPending: Boolean
        get() = false
}
