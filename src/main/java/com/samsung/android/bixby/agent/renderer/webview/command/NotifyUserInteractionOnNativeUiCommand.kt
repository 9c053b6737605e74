/*
 * Calls VivRenderer.onNativeUiUserInteraction immediately, with no result callback.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import android.webkit.ValueCallback

class NotifyUserInteractionOnNativeUiCommand() : WebViewScript() {
    override val callback: ValueCallback<*>? = null
    override val script: String = /* language=JavaScript */ "VivRenderer.onNativeUiUserInteraction()"
}
