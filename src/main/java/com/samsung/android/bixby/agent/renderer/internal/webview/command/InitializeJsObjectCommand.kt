/*
 * Injects window.VivNativeActions, the object the page calls into. Each of its functions forwards
 * to a global Android object, so that object must exist before the page calls any of them. The
 * script text is constant, and the callback is whatever the caller supplies.
 */
package com.samsung.android.bixby.agent.renderer.internal.webview.command

import com.samsung.android.bixby.agent.renderer.api.command.WebViewScript
import android.webkit.ValueCallback

/**
 * The callback comes only from the constructor, so each instance carries the caller's handler
 * unchanged.
 */
class InitializeJsObjectCommand(override val callback: ValueCallback<String>) : WebViewScript() {

    /**
     * Object and array arguments go through JSON.stringify, so the Android side receives strings,
     * while primitives pass unchanged. openDetails, fetchIntent and fetchAutocomplete are empty
     * and do nothing. Both long-press handlers reuse onCopyToClipboard. onContentHeightChange
     * sends 0 when options is missing. openUrl reads options with optional chaining, so missing
     * fields arrive as undefined. openIntent spreads param into five positional arguments in a
     * fixed order. For onRenderingStateCallComplete with type SET_STATE only value.empty is sent,
     * as a string, so {empty: true} arrives as "true"; for any other type, value passes as is.
     */
    override val script: String = """
            window.VivNativeActions = {
                onReady: function () { Android.onReady(); },
                onClear: function () { Android.onClear(); },
                onRendererLoaded: function () { Android.onRendererLoaded(); },
                notifyMdeUnlink: function () { Android.notifyMdeUnlink(); },
                openIntent: function (param) {
                    Android.openIntent(param.sixtree, param.submittedFromActionCenter, param.actionId, param.conversationId, param.priorRequestId)
                },
                openUrl: function (url, options) {
                    Android.openUrl(url, options?.submittedFromActionCenter, options?.actionId)
                },
                openDetails: function (param) {},
                fetchIntent: function (requestId, param) {},
                fetchIntent: function (requestId, param, fromActionCenter) {},
                fetchAutocomplete: function (requestId, param) {},
                fetchLayouts: function (requestId, param) {
                    Android.fetchLayouts(requestId, JSON.stringify(param.ids), param.mode)
                },
                setActionCenterVisible: function (enabled) { Android.setActionCenterVisible(enabled) },
                updateActionButtons: function (param) { Android.updateActionButtons(JSON.stringify(param)) },
                initializeLightbox: function (param, idx) { Android.initializeLightbox(JSON.stringify(param), idx) },
                sendObservationEvent: function (event) { Android.sendObservationEvent(JSON.stringify(event)) },
                setScrollData: function (scrollData) { Android.setScrollData(JSON.stringify(scrollData)) },
                onContentHeightChange: function (value, options) {
                    Android.onContentHeightChange(value, options ? options.height : 0)
                },
                onTextInputFocus: function (isFocused) { Android.onTextInputFocus(isFocused) },
                onTextInputClick: function () { Android.onTextInputClick() },
                shareData: function (dataType, value) { Android.onShareData(dataType, value) },
                copyToClipboard: function (text) { Android.onCopyToClipboard(text) },
                onDialogTextLongPress: function (text) { Android.onCopyToClipboard(text) },
                onAsrTextLongPress: function (text) { Android.onCopyToClipboard(text) },
                onBubbleBackgroundClick: function () { Android.onBubbleBackgroundClick() },
                onMediaEvent: function (type, options) { Android.onMediaEvent(type, JSON.stringify(options)); },
                updateHefState: function (param) { Android.updateHefState(JSON.stringify(param)); },
                onRenderingStateCallComplete: function (type, value) {
                    Android.onRenderingStateCallComplete(type, type === 'SET_STATE' ? String(value.empty) : value)
                },
                sendScreenEventLog: function (screenId, screenDetail, eventId, eventDetail, customDimens) {
                    Android.sendScreenEventLog(screenId, screenDetail, eventId, eventDetail, customDimens);
                },
                pauseDialogSpeech: function (requestId) { Android.pauseDialogSpeech(requestId); },
                playDialogSpeech: function (requestId, text, locale) { Android.playDialogSpeech(requestId, text, locale); },
                sendUserFeedback: function (param) { Android.sendUserFeedback(JSON.stringify(param)); },
                turnOffHefMode: function () { Android.turnOffHefMode(); }
            };"""
}
