/*
 * Sets a global window flag marking the renderer as initialized, with no callback for the result.
 */
package com.samsung.android.bixby.agent.renderer.internal.webview.command

import android.webkit.ValueCallback
import com.samsung.android.bixby.agent.renderer.api.command.WebViewScript

class InitializeCompletedCommand : WebViewScript() {
    override val callback: ValueCallback<String>? = null

    override val script: String = "window.RendererInitialized = true"
}
