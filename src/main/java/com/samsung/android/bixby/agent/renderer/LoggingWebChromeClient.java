/*
 * WebView chrome client that logs console messages at verbose level and otherwise keeps the
 * default WebChromeClient behaviour.
 */
package com.samsung.android.bixby.agent.renderer;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class LoggingWebChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // A null console message is logged as the text null instead of being dereferenced; the
        // super call keeps the default return value.
        LogModule.CoreSvc.verbose("WVChromeClient", "Message: " + (consoleMessage != null ? consoleMessage.message() : "null"));
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * The alert, confirm and prompt overrides only delegate to super, so the default dialog
     * handling applies.
     */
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
}
