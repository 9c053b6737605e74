/*
 * Runs a fixed script that turns the renderer's Hef mode on, with no result callback.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import android.webkit.ValueCallback

class HefOnCommand : WebViewScript() {
    override fun getScript(): String {
        return "VivRenderer.setHefMode(true)"
    }

    override fun getCallback(): ValueCallback<*>? {
        return null
    }
}
