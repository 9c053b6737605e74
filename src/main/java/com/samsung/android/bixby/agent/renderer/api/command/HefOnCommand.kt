/*
 * Calls VivRenderer.setHefMode(true) directly; not blocking, so it runs IMMEDIATE with no
 * callback.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import android.webkit.ValueCallback

class HefOnCommand : WebViewScript() {

    override val script = "VivRenderer.setHefMode(true)"

    override val callback: ValueCallback<*>? = null
}
