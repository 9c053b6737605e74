/*
 * Runs a script that sets the page's window.RendererInitialized flag to true, with no result
 * callback.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import android.webkit.ValueCallback

class InitializeCompletedCommand : WebViewScript() {
    override fun getScript(): String {
        return "window.RendererInitialized = true"
    }

    override fun getCallback(): ValueCallback<*>? {
        return null
    }
}
