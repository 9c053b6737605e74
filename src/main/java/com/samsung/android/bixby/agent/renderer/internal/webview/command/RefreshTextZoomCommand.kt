/*
 * Declares a WebViewAction subclass with no fields or behavior of its own.
 */
package com.samsung.android.bixby.agent.renderer.internal.webview.command

import com.samsung.android.bixby.agent.renderer.api.command.WebViewAction

class RefreshTextZoomCommand : WebViewAction()
