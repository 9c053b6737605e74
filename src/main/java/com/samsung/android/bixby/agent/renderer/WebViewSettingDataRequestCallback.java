/*
 * Declares two callbacks: one receives the destination index HTML file, the other a JsObject
 * together with its web view and chrome clients.
 */
package com.samsung.android.bixby.agent.renderer;

import com.samsung.android.bixby.agent.webview.JsObject;
import com.samsung.android.bixby.agent.webview.WVChromeClient;
import com.samsung.android.bixby.agent.webview.WVClient;

import java.io.File;

public interface WebViewSettingDataRequestCallback {
    void onRendererFileReceived(File destIndexHtmlFile);

    void onJsObjectReceived(JsObject jsObject, WVClient wvClient, WVChromeClient wvChromeClient);
}
