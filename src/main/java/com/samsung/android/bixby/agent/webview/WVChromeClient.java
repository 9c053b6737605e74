/*
 * Passes JavaScript alert, confirm and prompt dialogs straight to WebChromeClient's default
 * handling, and adds verbose logging of console messages. The console override logs the message
 * text, or "null" when no ConsoleMessage is given, and still returns the superclass result, so
 * default console handling is unchanged.
 */
package com.samsung.android.bixby.agent.webview;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.log.Log;

public class WVChromeClient extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        Log.CoreSvc.v("WVChromeClient", "Message: " + (cm != null ? cm.message() : "null"));
        return super.onConsoleMessage(cm);
    }
}
