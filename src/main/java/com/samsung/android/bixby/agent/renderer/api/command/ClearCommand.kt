/*
 * Posts a clear call with no arguments; blocking, so it runs as PENDING.
 */
package com.samsung.android.bixby.agent.renderer.api.command

class ClearCommand : JsonScript("clear") {
    override val blocking = true

    override val arguments = emptyList<Any?>()
}
