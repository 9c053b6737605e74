/*
 * Base for commands without a script: payload is always IMMEDIATE, and name is the runtime class's
 * simple name.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import webcommand.CommandPayload

abstract class WebViewAction : ICommand {
    final override val payload: CommandPayload
        get() = CommandPayload.IMMEDIATE
    final override val name: String
        get() = javaClass.simpleName
}
