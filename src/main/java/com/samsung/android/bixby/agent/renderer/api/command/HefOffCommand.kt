/*
 * Calls VivRenderer.setHefMode(false) directly; not blocking, so it runs IMMEDIATE with no
 * callback.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import android.webkit.ValueCallback

class HefOffCommand : WebViewScript() {

    override val script = "VivRenderer.setHefMode(false)"

    override val callback: ValueCallback<*>? = null
}
