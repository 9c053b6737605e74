/*
 * Hooks for posting messages with ports to the renderer and for running JavaScript with a result
 * callback.
 */
package com.samsung.android.bixby.agent.webview;

import android.webkit.ValueCallback;

import java.util.List;

public interface IWvCommandListener {
    void onPostMessageToRenderer(String msg, List ports);

    void onJavaScript(String msg, ValueCallback<String> resultCallBack);
}
