/*
 * Installs a window.VivNativeActions object in the page whose functions forward each renderer
 * request to a method on the page's Android object. On the way they turn object arguments into
 * JSON strings or pick single fields out of parameter objects. isPending keeps its false default,
 * so the script goes out with the IMMEDIATE payload. The JsCallback given to the constructor is
 * exposed as the callback for the script's result. Page code can only call VivNativeActions after
 * this object literal has been evaluated.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import android.webkit.ValueCallback

import jsbridge.JsCallback

class InitializeJsObjectCommand(callback: JsCallback) : WebViewScript() {
    /**
     * The JsCallback is handed over unchanged as the ValueCallback for the script's evaluation
     * result, typed as ValueCallback<*> to match WebViewScript.
     */
    override val callback: ValueCallback<*> = callback
    /**
     * Objects go through JSON.stringify so the native side gets one string. openIntent and
     * fetchIntent pass only param.sixtree and a few named fields. openUrl uses optional chaining,
     * so a missing options object yields undefined fields. fetchIntent appears twice, and in an
     * object literal the last key wins, so the three-argument form is the one installed.
     * onContentHeightChange sends 0 when options is absent. onRenderingStateCallComplete sends
     * String(value.empty), such as 'true', for 'SET_STATE' and the raw value otherwise.
     * copyToClipboard and both long-press handlers all reach Android.onCopyToClipboard.
     */
    override val script =
        /* language=JavaScript */ "  window.VivNativeActions = {" +
            "onReady: function () { Android.onReady(); }, " +
            "onClear: function () { Android.onClear(); }, " +
            "onRendererLoaded: function () { Android.onRendererLoaded(); }, " +
            "notifyMdeUnlink: function () { Android.notifyMdeUnlink(); }," +
            "openIntent: function (param) { Android.openIntent(param.sixtree, param.submittedFromActionCenter, param.actionId, param.conversationId, param.priorRequestId) }," +
            "openUrl: function (url, options){ Android.openUrl(url, options?.submittedFromActionCenter, options?.actionId) }," +
            "openDetails: function (param) { Android.openDetails(JSON.stringify(param))}," +
            "fetchIntent: function (requestId, param) { Android.fetchIntent(requestId, param.sixtree) }," +
            "fetchIntent: function (requestId, param, fromActionCenter) { Android.fetchIntent(requestId, param.sixtree, fromActionCenter) }," +
            "fetchAutocomplete: function (requestId, param) { Android.fetchAutoComplete(requestId, param.search) }," +
            "fetchLayouts: function (requestId, param) { Android.fetchLayouts(requestId, JSON.stringify(param.ids), param.mode) }," +
            "setActionCenterVisible: function (enabled) { Android.setActionCenterVisible(enabled) }," +
            "updateActionButtons: function (param) { Android.updateActionButtons(JSON.stringify(param)) }," +
            "initializeLightbox: function (param, idx) { Android.initializeLightbox(JSON.stringify(param), idx) }," +
            "sendObservationEvent: function (event) { Android.sendObservationEvent(JSON.stringify(event)) }, " +
            "getPaymentCards: function (transactionId) { Android.getPaymentCards(transactionId) }," +
            "setScrollData: function (scrollData) { Android.setScrollData(JSON.stringify(scrollData)) }," +
            "onCardAdd: function (transactionId) { Android.onCardAdd(transactionId) }," +
            "onCardSelect: function (transactionId, cardId) { Android.onCardSelect(transactionId, cardId) }, " +
            "setPullDownIntercept: function (enabled) { Android.setPullDownIntercept(enabled) }," +
            "onContentHeightChange: function (value, options) { Android.onContentHeightChange(value, options ? options.height : 0) }," +
            "onTextInputFocus: function (isFocused) { Android.onTextInputFocus(isFocused) }," +
            "onTextInputClick: function () { Android.onTextInputClick() }," +
            "shareData: function (dataType, value) { Android.onShareData(dataType, value) }, " +
            "copyToClipboard: function (text) { Android.onCopyToClipboard(text) }, " +
            "onDialogTextLongPress: function (text) { Android.onCopyToClipboard(text) }, " +
            "onAsrTextLongPress: function (text) { Android.onCopyToClipboard(text) }, " +
            "onBubbleBackgroundClick: function () { Android.onBubbleBackgroundClick() }," +
            "onSpsLayoutEvent: function () { Android.onSpsLayoutEvent(); }," +
            "onMediaEvent: function (type, options) { Android.onMediaEvent(type, JSON.stringify(options)); }," +
            "updateHefState: function (param) { Android.updateHefState(JSON.stringify(param)); }," +
            "onRenderingStateCallComplete: function (type, value) { Android.onRenderingStateCallComplete(type, type === 'SET_STATE' ? String(value.empty) : value) }," +
            "sendScreenEventLog: function (screenId, screenDetail, eventId, eventDetail, customDimens) { Android.sendScreenEventLog(screenId, screenDetail, eventId, eventDetail, customDimens); }," +
            "pauseDialogSpeech: function(requestId) { Android.pauseDialogSpeech(requestId); }," +
            "playDialogSpeech: function(requestId, text, locale) { Android.playDialogSpeech(requestId, text, locale); }," +
            "sendUserFeedback: function(param) { Android.sendUserFeedback(JSON.stringify(param)); }," +
            "turnOffHefMode: function () { Android.turnOffHefMode(); }" +
            "};"
}
