/*
 * Lets a page ask for a reward access token and a login status, naming the JavaScript function
 * that should receive each reply. getRewardAccessToken replies at once when SaHelper reports a
 * valid token. Otherwise it requests a new token and replies with the token script on success or
 * with null arguments on error. Each reply is built by appending a script fragment from
 * PromotionRewardChinaInterface to the given function name, and it runs through loadUrl on the
 * main thread.
 */
package com.samsung.android.bixby.assistanthome.promotion;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;

public class SamsungAccountJavaScriptInterface {
    private AppExecutors executor = new AppExecutors();
    private PromotionRewardChinaInterface interfaceData = new PromotionRewardChinaInterface();
    private WebView webView;

    public SamsungAccountJavaScriptInterface(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void getRewardAccessToken(final String callName) {
        String SCRIPT_TAG = "SamsungAccountJavaScriptInterface";
        // callName is used directly as the function name, so the fragment must supply the argument
        // list; for "onToken" the URL is "javascript:onToken" followed by the fragment.
        LogModule.AssiHome.debug(SCRIPT_TAG, "javascript:" + callName + interfaceData.getAuthTokenScript());

        if (SaHelper.isTokenValid()) {
            executor.getMainThread().execute(() -> callbackWithToken(callName));
        } else {
            refreshAccessToken(callName);
        }
    }

    @JavascriptInterface
    public void login(boolean flag, String callName) {
        String SCRIPT_TAG = "SamsungAccountJavaScriptInterface";

        LogModule.AssiHome.debug(SCRIPT_TAG, "javascript:" + callName + interfaceData.getLoginStatusScript());

        // Replies with the current login-status fragment without checking or requesting anything
        // first.
        executor.getMainThread().execute(() -> callbackWithLogin(callName));
    }

    private void callbackWithToken(final String callName) {
        webView.loadUrl("javascript:" + callName + interfaceData.getAuthTokenScript());
    }

    private void callbackWithLogin(final String callName) {
        webView.loadUrl("javascript:" + callName + interfaceData.getLoginStatusScript());
    }

    private void refreshAccessToken(String callName) {
        String SCRIPT_TAG = "SamsungAccountJavaScriptInterface";

        // The listener replies on the main thread in both outcomes, so the page always gets a call
        // back.
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onResult() {
                LogModule.AssiHome.info(SCRIPT_TAG, "Access token refreshed");
                executor.getMainThread().execute(() -> callbackWithAuthToken(callName));
            }

            @Override
            public void onError(int errorCode) {
                LogModule.AssiHome.error(SCRIPT_TAG, "Access token refresh failed");
                executor.getMainThread().execute(() -> callbackWithNullResult(callName));
            }

            private void callbackWithAuthToken(final String callName) {
                webView.loadUrl("javascript:" + callName + interfaceData.getAuthTokenScript());
            }

            private void callbackWithNullResult(final String callName) {
                // For callName "cb" this loads "javascript:cb(null,null)".
                webView.loadUrl("javascript:" + callName + "(null,null)");
            }
        });
    }
}
