/*
 * Minimum contract for renderer commands: a name and an execution mode.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.samsung.android.bixby.agent.renderer.ExecutionMode

interface ICommand {

    val name: String

    val executionMode: ExecutionMode
}
