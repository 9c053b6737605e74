/*
 * Calls named script functions, evaluates a script with an asynchronous string result, and reloads
 * the script host.
 */
package com.samsung.android.bixby.agent.renderer;

import android.webkit.ValueCallback;

import java.util.List;

public interface JsBridge {
    void callFunction(String name, List args);

    void evaluateScript(String script, ValueCallback<String> valueCallback);

    void reload();
}
