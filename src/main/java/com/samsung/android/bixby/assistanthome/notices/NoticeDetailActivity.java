/*
 * Displays one notice in a WebView. Callers start it with an int id, or with a string that is
 * parsed into one. onCreated reads the "noticeId" extra, asks the view model for that notice, and
 * then configures the WebView. The observer handles the result: a null notice shows an invalid-id
 * toast, reopens the notices list and finishes; otherwise it sets the title and loads the content
 * URL, or shows the no-network UI when offline. The WebView client extends NoticeWebViewClient,
 * revealing the page when loading finishes and routing utterance deep links through DeepLinkUtils.
 */
package com.samsung.android.bixby.assistanthome.notices;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.base.BaseWebViewActivity;
import com.samsung.android.bixby.assistanthome.binding.WebPageBinding;
import com.samsung.android.bixby.assistanthome.util.DeepLinkUtils;
import com.samsung.android.bixby.notice.NoticeItem;

public class NoticeDetailActivity extends BaseWebViewActivity {
    /**
     * Assigned in onCreate; the view getters below read it, so they can only be used after the
     * content view is set.
     */
    private WebPageBinding binding;

    public static void start(Context context, int noticeId) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("noticeId", noticeId);
        LaunchUtils.startActivity(context, intent);
    }

    /**
     * For example, "42" opens notice 42, while "abc" or "" throws NumberFormatException, which is
     * logged and falls back to the invalid-id toast and the notices list.
     */
    public static void startFromString(Context context, String id) {
        try {
            start(context, Integer.parseInt(id));
        } catch (NumberFormatException e) {
            LogModule.AssiHome.error("NoticeDetailActivity", "noticeId(String) :: "
                    + id + ", errorMessage :: " + e.toString());
            showInvalidNoticeId(context);
        }
    }

    private static void showInvalidNoticeId(Context context) {
        Toast.makeText(context, "notice id is invalid", Toast.LENGTH_SHORT).show();
        // After the toast, the notices list is opened through an implicit action intent instead of
        // a class reference.
        LaunchUtils.startActivity(context, new Intent("com.samsung.android.bixby.assistanthome.NOTICES"));
    }

    /**
     * This single observer instance is shared by every load started from this activity.
     */
    private final Observer<NoticeItem> onNoticeLoaded =
            notice -> {
                LogModule.AssiHome.info("NoticeDetailActivity", "Notice for detail view is changed!");
                if (notice == null) {
                    LogModule.AssiHome.info("NoticeDetailActivity", "notice is null");
                    showInvalidNoticeId(this);
                    finish();
                    return;
                }

                LogModule.AssiHome.info("NoticeDetailActivity", "notice isn't null");
                configureActionBar(notice.getTitle());
                setTitle(notice.getTitle());
                if (!DeviceInfoUtils.isNetworkAvailable(this)) {
                    showNoNetworkUi(notice.getContentUrl());
                } else if (!TextUtils.equals(getWebView().getUrl(), notice.getContentUrl())) {
                    loadPage(notice.getContentUrl());
                }
            };

    private void loadNotice(int id) {
        // The view model is activity-scoped, and each loadNotice call returns a fresh LiveData and
        // cancels the previous single-notice load.
        NoticeListViewModel viewModel = new ViewModelProvider(this).get(NoticeListViewModel.class);
        // Bound to this activity's lifecycle, so results arrive only while it is started and the
        // observer is removed on destroy.
        viewModel.loadNotice(id).observe(this, onNoticeLoaded);
    }

    /**
     * These four accessors hand the base class its retry button, the no-network panel (the
     * included app bar root), the progress bar and the web view, all taken from the binding.
     */
    @Override
    protected Button getRetryButton() {
        return binding.appBar.refreshButton;
    }

    @Override
    protected View getNoNetworkView() {
        return binding.appBar.getRoot();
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
    protected int[] getMarginViewIds() {
        int[] margins = {AssistantHomeResources.assi_home_notice_detail_container};
        return margins;
    }

    @Override
    protected void onWebViewSetup() {
        // Each override calls super first, so NoticeWebViewClient's text coloring, fragment
        // scrolling and external link handling still run.
        getWebView().setWebViewClient(new NoticeWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LogModule.AssiHome.info("NoticeDetailActivity", "onPageFinished()");
                // The web view is revealed only after the page has finished loading.
                showWebView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final Uri uri = request.getUrl();

                // Utterance URIs are consumed here and never loaded in the page; any other URL
                // goes to the parent, which opens it with an ACTION_VIEW intent and also returns
                // true.
                if (DeepLinkUtils.isPerformUtteranceUri(uri)) {
                    DeepLinkUtils.launchWithMethod(NoticeDetailActivity.this, uri, "PROMOTION");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.AssiHome.info("NoticeDetailActivity", "onCreate()");
        binding = DataBindingUtil.setContentView(this, LayoutIds.assistanthome_activity_notice_detail);

        setSupportActionBar((Toolbar) findViewById(AssistantHomeResources.assi_home_notice_detail_action_bar));
        // The title stays empty until the observer receives the notice.
        configureActionBar("");
    }

    @Override
    protected void onCreated() {
        super.onCreated();
        LogModule.AssiHome.info("NoticeDetailActivity", "onCreated()");

        Intent intent = getIntent();
        // A missing intent or extra gives id 0, which is passed on to loadNotice unchanged.
        int noticeId = intent != null ? intent.getIntExtra("noticeId", 0) : 0;
        loadNotice(noticeId);
        configureWebView();
    }
}
