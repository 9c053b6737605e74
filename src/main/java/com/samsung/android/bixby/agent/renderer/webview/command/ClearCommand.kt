/*
 * Zero-argument clear script call that always reports itself as pending.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

class ClearCommand : JsonScript("clear") {
    override fun isPending(): Boolean {
        return enabled
    }

    private val enabled = true
    override fun getArgs(): List<Any> {
        return emptyList()
    }
}
