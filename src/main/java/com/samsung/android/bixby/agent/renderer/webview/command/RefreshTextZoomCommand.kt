/*
 * A script-less action, sent immediately, identified by its class name.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

class RefreshTextZoomCommand : WebViewAction()
