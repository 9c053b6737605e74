/*
 * Declares two callbacks for renderer work: one receives a File, the other a JsObject request with
 * the WebView client, Chrome client and a Runnable named skip.
 */
package com.samsung.android.bixby.agent.renderer2;

import com.samsung.android.bixby.agent.renderer.JsObject;
import com.samsung.android.bixby.agent.renderer.LoggingWebChromeClient;
import com.samsung.android.bixby.agent.renderer.RendererWebViewClient;

import java.io.File;

public interface RendererCallback {
    void processFile(File file);

    void processRequest(JsObject request, RendererWebViewClient webViewClient,
                        LoggingWebChromeClient chromeClient, Runnable skip);
}
