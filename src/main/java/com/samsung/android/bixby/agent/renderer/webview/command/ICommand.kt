/*
 * Contract for a command that exposes a name and a CommandPayload.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import rendermodel.CommandPayload

interface ICommand {
    val name: String
    val payload: CommandPayload
}
