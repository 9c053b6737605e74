/*
 * Base activity for a screen built around one WebView that switches between three states: a
 * progress bar while loading, the page, and a no-network view with a retry button. Subclasses
 * supply the four views and receive onWebViewSetup at the end of configureWebView to add their own
 * settings. loadPage starts a load, after which the subclass shows the page or the no-network
 * view. At creation the locale string from AssistantHomeUtils is applied to both the activity and
 * application contexts, and the WebView is paused and resumed with the activity.
 */
package com.samsung.android.bixby.assistanthome.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.Locale;

public abstract class BaseWebViewActivity
        extends BaseActivity
        implements LifecycleObserver {
    private static final String TAG = "BaseWebViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.AssiHome.info(TAG, "onCreate()");
        // Registered after super.onCreate, so this also runs when BaseActivity has already
        // finished the activity for provisioning; the lifecycle then delivers ON_CREATE to
        // onCreated.
        getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreated() {
        LogModule.AssiHome.info(TAG, "onCreated()");
        resetLocale();
    }

    /**
     * Applies the same locale to the activity and the application context so both sets of
     * resources agree; the first locale of each is logged before and after.
     */
    private void resetLocale() {
        LogModule.AssiHome.info(TAG, "resetLocaleWithBixbyLanguage");
        String bixbyLanguage = AssistantHomeUtils.getBixbyLocale();

        // A null or empty locale string leaves both contexts on their current locale.
        if (TextUtils.isEmpty(bixbyLanguage)) {
            LogModule.AssiHome.info(TAG, "bixby language is null");
            return;
        }
        Locale bixbyLocale = Locale.forLanguageTag(bixbyLanguage);
        LogModule.AssiHome.info(TAG, "resetLocaleWithBixbyLanguage(), before, activity context locale :: "
                + getResources().getConfiguration().getLocales().get(0).toLanguageTag()
                + ", application context locale :: "
                + getApplicationContext().getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        CommonUtils.setLocale(this, bixbyLocale);
        CommonUtils.setLocale(getApplicationContext(), bixbyLocale);
        LogModule.AssiHome.info(TAG, "resetLocaleWithBixbyLanguage(), after, activity context locale :: "
                + getResources().getConfiguration().getLocales().get(0).toLanguageTag()
                + ", application context locale :: "
                + getApplicationContext().getResources().getConfiguration().getLocales().get(0).toLanguageTag());
    }

    @Override
    protected void onPause() {
        LogModule.AssiHome.info(TAG, "onPause()");
        super.onPause();
        // The WebView is paused with the activity only when getWebView returns one.
        if (getWebView() != null) {
            getWebView().onPause();
        }
    }

    @Override
    protected void onResume() {
        LogModule.AssiHome.info(TAG, "onResume()");
        super.onResume();
        if (getWebView() != null) {
            getWebView().onResume();
        }
    }

    /**
     * getWebView must return a non-null view here; onWebViewSetup runs last so a subclass can
     * change any of these settings.
     */
    protected void configureWebView() {
        WebView webView = getWebView();
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(getColor(android.R.color.transparent));

        final WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setSupportZoom(false);
        // JavaScript, DOM storage and database storage are enabled; mixed content follows
        // compatibility mode, and media may play without a user gesture.
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDefaultTextEncodingName("UTF-8");
        webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webViewSettings.setAppCacheEnabled(true);

        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setDatabaseEnabled(true);
        webViewSettings.setMediaPlaybackRequiresUserGesture(false);

        onWebViewSetup();
    }

    protected abstract void onWebViewSetup();

    /**
     * Shows only the progress bar while loading. Nothing here makes the WebView visible again;
     * showWebView or showNoNetworkUi must be called afterwards.
     */
    protected void loadPage(String url) {
        LogModule.AssiHome.info(TAG, "loadUrl() :: " + url);
        getNoNetworkView().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.VISIBLE);
        getWebView().setVisibility(View.GONE);
        getWebView().loadUrl(url);
    }

    protected abstract WebView getWebView();

    protected abstract ProgressBar getProgressBar();

    protected abstract View getNoNetworkView();

    protected abstract Button getRetryButton();

    protected void showNoNetworkUi(String url) {
        LogModule.AssiHome.info(TAG, "showNoNetworkUi()");
        getNoNetworkView().setVisibility(View.VISIBLE);
        getProgressBar().setVisibility(View.GONE);
        getWebView().setVisibility(View.GONE);
        // Each call replaces the previous click listener, so retry always reloads the url from the
        // latest call.
        getRetryButton().setOnClickListener(v -> retryLoadUrl(url, v));
    }

    protected void showWebView() {
        LogModule.AssiHome.info(TAG, "showWebView()");
        getNoNetworkView().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.GONE);
        getWebView().setVisibility(View.VISIBLE);
    }

    private void retryLoadUrl(String url, View v) {
        // Without a network the click does nothing and the no-network view stays visible.
        if (DeviceInfoUtils.isNetworkAvailable(v.getContext())) {
            loadPage(url);
        }
    }
}
