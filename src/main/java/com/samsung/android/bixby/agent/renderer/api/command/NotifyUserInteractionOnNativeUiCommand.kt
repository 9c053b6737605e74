/*
 * Calls VivRenderer.onNativeUiUserInteraction() directly; not blocking, so it runs IMMEDIATE with
 * no callback.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import android.webkit.ValueCallback

class NotifyUserInteractionOnNativeUiCommand : WebViewScript() {
    override val script = "VivRenderer.onNativeUiUserInteraction()"
    override val callback: ValueCallback<*>? = null
}
