/*
 * Shows one tutorial's web page. onCreate reads the title, category, id, URL, target device id and
 * origin flag from intent extras, marks the tutorial read, and installs a JavaScript bridge named
 * BixbyTutorial and a chrome client for full-screen video. It then loads the URL or shows the
 * no-network view. Links tapped in the page open through an ACTION_VIEW intent, and the tapped
 * button's name is reported. Time between onResume and onPause is logged in whole seconds, and the
 * bridge's page-active flag answers shouldInterceptKeyEvents.
 */
package com.samsung.android.bixby.assistanthome.tutorial.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseWebViewActivity;
import com.samsung.android.bixby.assistanthome.binding.WebViewBinding;
import com.samsung.android.bixby.assistanthome.tutorial.util.TutorialLauncher;
import com.samsung.android.bixby.assistanthome.util.AnalyticsUtils;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

public class TutorialDetailActivity extends BaseWebViewActivity {
    private WebViewBinding binding;
    private String tutorialId;
    private TutorialJavaScriptInterface javascriptBridge;
    private String title;
    private String category;
    private boolean fromTutorialList;
    private String targetDeviceServiceId;
    /**
     * Set in onResume; logDuration measures against it in onPause.
     */
    private long startTimeMillis = 0;

    private void markTutorialViewed() {
        // Runs once in onCreate, before any page load, so the tutorial counts as read even without
        // a network.
        ServiceAccessor.getFileService().markFeatureRead(tutorialId);
    }

    private void setupJsBridge() {
        // Needs the title, id and target id already read from the intent, which is why onCreate
        // calls it after reading the extras.
        javascriptBridge = new TutorialJavaScriptInterface(this, tutorialId, title, targetDeviceServiceId);
        getWebView().addJavascriptInterface(javascriptBridge, "BixbyTutorial");
    }
    private void recordStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }

    private void logDuration() {
        long totalTime = System.currentTimeMillis() - startTimeMillis;

        // Visits shorter than one second are dropped. Longer ones are truncated to whole seconds,
        // so 2,999 ms logs "2".
        if (totalTime < 1000) {
            return;
        }

        AnalyticsUtils.trackTutorial("438",
                "4384",
                tutorialId,
                title,
                Long.toString(totalTime / 1000));
    }

    @Override
    protected Button getRetryButton() {
        return binding.includedBinding.refreshButton;
    }

    @Override
    protected View getNoNetworkView() {
        return binding.includedBinding.getRoot();
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void configureWebView() {
        super.configureWebView();

        getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onWebViewSetup() {
        // The chrome client handles full-screen video, and the WebViewClient below handles links
        // and page completion.
        getWebView().setWebChromeClient(new TutorialChromeClient(this));
        getWebView().setWebViewClient(new WebViewClient() {

            private void reportButtonName(String buttonName) {
                // Only a null result is skipped. Any other value is passed on as the JSON text
                // that evaluateJavascript returns.
                if (buttonName == null) {
                    return;
                }

                AnalyticsUtils.trackTutorialWithLinger("438",
                        "4382",
                        tutorialId,
                        title,
                        null,
                        buttonName);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Every navigation the page starts is handed to an ACTION_VIEW intent. Returning
                // true keeps the WebView from loading the URL itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());

                // The button-name query is asynchronous, so its report may arrive after the
                // external activity has started.
                getWebView().evaluateJavascript("javascript:getButtonName()", this::reportButtonName);

                try {
                    LaunchUtils.startActivity(view.getContext(), intent);
                } catch (Exception exception) {
                    LogModule.AssiHome.error("TutorialDetailActivity", exception.toString());
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The base class's showWebView waits until the page has finished loading.
                showWebView();
            }
        });
    }

    @Override
    protected boolean shouldInterceptKeyEvents() {
        // The bridge clears its page-active flag while a video plays, so this returns false during
        // playback.
        return javascriptBridge.isPageActive();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogModule.AssiHome.info("TutorialDetailActivity", "onCreate()");

        // The binding is set before the intent check, so it also exists on the early finish path.
        binding = DataBindingUtil.setContentView(this, R.layout.assistanthome_tutorial_activity_detail);

        Intent intent = getIntent();
        if (intent == null) {
            LogModule.AssiHome.error("TutorialDetailActivity", "intent of tutorial webview is null");
            finish();
            return;
        }

        this.title = intent.getStringExtra("assistanthome_tutorial_title_key");
        this.category = intent.getStringExtra("assistanthome_tutorial_category_key");
        this.tutorialId = intent.getStringExtra("assistanthome_tutorial_id_key");
        this.targetDeviceServiceId = intent.getStringExtra("target_device_service_id");
        this.fromTutorialList = intent.getBooleanExtra("is_from_tutorial_list", false);

        setSupportActionBar((Toolbar) findViewById(R.id.assi_home_tutorial_detail_action_bar));

        configureActionBar(category);

        configureWebView();

        setupJsBridge();

        markTutorialViewed();

        String url = intent.getStringExtra("assistanthome_tutorial_url_key");

        // A null URL is only logged; it is still passed to loadPage or showNoNetworkUi.
        if (url == null) {
            LogModule.AssiHome.error("TutorialDetailActivity", "tutorial detail url is null");
        }

        if (!DeviceInfoUtils.isNetworkAvailable(this)) {
            showNoNetworkUi(url);
        } else {
            LogModule.AssiHome.debug("TutorialDetailActivity", "selected tutorial : id : " + tutorialId + " url : " + url);
            loadPage(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            AnalyticsUiLog.logScreenEvent("438", "4380");

            // When opened from the list, this goes back to it. Otherwise it opens the list for the
            // same target id and closes this page, so up always ends on the tutorial list.
            if (getIntent() != null && fromTutorialList) {
                onBackPressed();
            } else {
                TutorialLauncher.launchTutorialList(this, targetDeviceServiceId);
                finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        logDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsUiLog.logScreenOnly("438");

        // The timer restarts on every resume, so each resume-to-pause span is logged separately.
        recordStartTime();
    }
}
