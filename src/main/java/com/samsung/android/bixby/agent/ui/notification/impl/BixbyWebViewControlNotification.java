/*
 * Packs a web view control command with its method name, argument list, script and result callback
 * for a listener to carry out. getRawData returns null, so receivers read these values through the
 * getters.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import android.webkit.ValueCallback;

import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import java.util.List;

public class BixbyWebViewControlNotification extends BixbyUiNotification {

    final public WvCommandRequester.WebViewControlCommand command;
    final public String method;
    /**
     * The raw List is stored as given, not copied, so later changes made by the caller show
     * through here.
     */
    final public List args;
    final public String script;
    /**
     * The notification holds the callback strongly, so the callback lives at least as long as the
     * notification, including while it waits on UiNotifier's handler.
     */
    final public ValueCallback<String> callback;

    public BixbyWebViewControlNotification(WvCommandRequester.WebViewControlCommand command,
                                           String method,
                                           List args,
                                           String script,
                                           ValueCallback<String> callback) {
        super(56);

        this.command = command;
        this.method = method;
        this.args = args;
        this.script = script;
        this.callback = callback;
    }

    public WvCommandRequester.WebViewControlCommand getCommand() {
        return command;
    }

    public String getMethod() {
        return method;
    }

    public List getArgs() {
        return args;
    }

    public String getScript() {
        return script;
    }

    public ValueCallback<String> getCallback() {
        return callback;
    }

    @Override
    public Object getRawData() {
        return null;
    }
}
