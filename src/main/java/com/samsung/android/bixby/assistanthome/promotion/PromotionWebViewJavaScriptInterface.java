/*
 * Bridges a promotion WebView page to the app. The page calls the @JavascriptInterface methods,
 * which run on a WebView background thread. Each one hops to the main thread through
 * executor.getMainThread() before touching the WebView or ActionBar. Replies go back through
 * loadUrl of a "javascript:" URL that calls a page function, passing a JSON string from
 * PromotionInterfaceData in single quotes. refreshAuthorization restarts sign-in before replying,
 * and requestShareVia parses a share request into a chooser intent.
 */
package com.samsung.android.bixby.assistanthome.promotion;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.promotion.Repositories;
import com.samsung.android.bixby.agent.data.promotion.SmcsDataSource;
import com.samsung.android.bixby.assistanthome.base.AppContextHolder;

import java.util.Optional;

public class PromotionWebViewJavaScriptInterface {
    private static final String TAG = "PromotionWebViewJavaScriptInterface";

    /**
     * May be null; applyActionbarTitle then leaves the title unchanged.
     */
    ActionBar actionBar;
    AppExecutors executor = new AppExecutors();
    WebView webView;
    private PromotionInterfaceData interfaceData = new PromotionInterfaceData();
    private SmcsDataSource authRepository = Repositories.getNotificationRepository();

    PromotionWebViewJavaScriptInterface(WebView webView, ActionBar actionBar) {
        this.webView = webView;
        this.actionBar = actionBar;
    }

    private void pushAuthInfo() {
        // The page's getAuthInfo receives the JSON as a string argument and has to parse it
        // itself.
        webView.loadUrl("javascript:getAuthInfo('" + interfaceData.getAuthInfoData() + "');");
    }

    private void pushUserStatusXp() {
        LogModule.AssiHome.debug(TAG, "getUserStatusXp() + " + interfaceData.getUserStatusXpData());
        webView.loadUrl("javascript:getUserStatus('" + interfaceData.getUserStatusXpData() + "');");
    }

    private void pushUserStatusLevel() {
        LogModule.AssiHome.debug(TAG, "getUserStatusLevel() + " + interfaceData.getUserStatusLevelData());
        webView.loadUrl("javascript:getUserStatus('" + interfaceData.getUserStatusLevelData() + "');");
    }

    private void pushUserStatusRank() {
        LogModule.AssiHome.debug(TAG, "getUserStatusRank() + " + interfaceData.getUserStatusRankData());
        webView.loadUrl("javascript:getUserStatus('" + interfaceData.getUserStatusRankData() + "');");
    }

    private void pushHandshake() {
        webView.loadUrl("javascript:handshake('" + interfaceData.getHandshakeData() + "')");
    }

    private void applyActionbarTitle(String title) {
        Optional.ofNullable(actionBar).ifPresent(bar -> bar.setTitle(title));
    }

    @JavascriptInterface
    public void getAuthInfo() {
        // The payload used in the reply is built again on the main thread when pushAuthInfo runs,
        // so it reflects the repository state at that moment.
        LogModule.AssiHome.debug(TAG, "getAuthInfo() + " + interfaceData.getAuthInfoData());

        executor.getMainThread().execute(this::pushAuthInfo);
    }

    @JavascriptInterface
    public void getDeviceInfo() {
        // Logs only; the page gets no reply.
        LogModule.AssiHome.debug(TAG, "getDeviceInfo() + ");
    }

    @JavascriptInterface
    public void getUserStatus(String type) {
        LogModule.AssiHome.debug(TAG, "getUserStatusRank() + " + interfaceData.getUserStatusRankData());
        LogModule.AssiHome.debug(TAG, "getUserStatusXp() + " + interfaceData.getUserStatusXpData());
        LogModule.AssiHome.debug(TAG, "getUserStatusLevel() + " + interfaceData.getUserStatusLevelData());

        // Only the exact strings "XP", "Level" and "Rank" are answered. Any other value, including
        // null, gets no reply. All three answers call the page's getUserStatus, and keyName tells
        // which one arrived.
        if ("XP".equals(type)) {
            executor.getMainThread().execute(this::pushUserStatusXp);
        } else if ("Level".equals(type)) {
            executor.getMainThread().execute(this::pushUserStatusLevel);
        } else if ("Rank".equals(type)) {
            executor.getMainThread().execute(this::pushUserStatusRank);
        }
    }

    @JavascriptInterface
    public void handshake() {
        executor.getMainThread().execute(this::pushHandshake);
    }

    @JavascriptInterface
    public void refreshAuthorization() {
        LogModule.AssiHome.debug(TAG, "refreshAuthorization()");

        // clearSignIn runs before signIn, and the callbacks post to the main thread because
        // loadUrl must run there.
        authRepository.clearSignIn();

        authRepository.signIn(new SmcsDataSource.SmcsSignInCallback() {
            @Override
            public void onSuccess() {
                LogModule.AssiHome.info(TAG, "Token refreshed successfully");
                // Success and failure send the same payload, built from whatever token is stored
                // when the reply runs, so the page has to tell the outcomes apart from the token
                // itself.
                executor.getMainThread().execute(this::reportRefreshSucceeded);
            }

            @Override
            public void onFailure() {
                LogModule.AssiHome.error(TAG, "Token refresh failed");
                executor.getMainThread().execute(this::reportRefreshFailed);
            }

            private void reportRefreshSucceeded() {
                webView.loadUrl("javascript:refreshAuthorization('" + interfaceData.getRefreshAuthorizationData() + "');");
            }

            private void reportRefreshFailed() {
                webView.loadUrl("javascript:refreshAuthorization('" + interfaceData.getRefreshAuthorizationData() + "');");
            }
        });
    }

    @JavascriptInterface
    public void requestShareVia(String shareData) {
        executor.getMainThread().execute(() -> {
            PromotionShareData data;
            try {
                Gson gson = new Gson();
                // Gson returns null for a null or empty string, which the null check below
                // handles. Malformed JSON is logged and nothing is launched.
                data = gson.fromJson(shareData, PromotionShareData.class);
            } catch (JsonSyntaxException e) {
                LogModule.AssiHome.error(TAG, "Failed to parse share data - " + e.getMessage());
                return;
            }

            if (data == null) {
                LogModule.AssiHome.error(TAG, "Share data is empty");
                return;
            }

            Intent shareIntent = new Intent(data.getAction());
            shareIntent.setType(data.getType());

            if (data.getExtraDataList() != null) {
                for (PromotionShareData.ExtraData extra : data.getExtraDataList()) {
                    shareIntent.putExtra(extra.getKey(), extra.getValue());
                }
            }

            Intent chooseIntent = Intent.createChooser(shareIntent, data.getTitle());
            // NEW_TASK is required because the chooser is started from the application context,
            // not an activity.
            chooseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LaunchUtils.startActivity(AppContextHolder.getContext(), chooseIntent);
        });
    }

    @JavascriptInterface
    public void setActionbarTitle(String title) {
        LogModule.AssiHome.debug(TAG, "setActionbarTitle() + " + title);

        // The title is applied on the main thread because ActionBar is a UI object.
        executor.getMainThread().execute(() -> applyActionbarTitle(title));
    }
}
