/*
 * Messages that request renderer actions: create, inflate, re-attach, show, hide, expand,
 * collapse, clear and toggle touchability. Others report text input clicks and focus, user
 * interaction, processing start, orientation changes and display size. Being sealed, a when over
 * these types can be checked for exhaustiveness.
 */
package com.samsung.android.bixby.agent.mainui.main.base.viewmodel

import display.DisplaySize

sealed interface RendererMessage {
    data object RendererRequested : RendererMessage
    data class InflateWebView(val needToShowHistory: Boolean) : RendererMessage
    data object RendererTextInputClicked : RendererMessage
    data object NotifyUserInteraction : RendererMessage
    data object NotifyStartProcessing : RendererMessage
    data object Untouchable : RendererMessage
    data object Touchable : RendererMessage
    data object OrientationChanged : RendererMessage
    data class RendererTextInputFocusChanged(val isFocused: Boolean) : RendererMessage
    data class SendDisplaySize(val size: DisplaySize) : RendererMessage
    data object ReAttacheRenderer : RendererMessage
    data object HideRenderer : RendererMessage
    data object ShowRenderer : RendererMessage
    data object ExpandRenderer : RendererMessage
    data object CollapseRenderer : RendererMessage
    data object ClearRendererContent : RendererMessage
}
