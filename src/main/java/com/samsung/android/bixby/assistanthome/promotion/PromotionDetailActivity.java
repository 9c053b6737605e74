/*
 * Shows a promotion page in a WebView and routes the links it follows. onCreated reads the url
 * extra and drops it unless PromotionUtils accepts it. On screen "1220" it swaps the URL for the
 * assistant-home key; otherwise it pulls out promotionId. It then sets the title, configures the
 * WebView and calls openPromotionUrl, which adds the dark-mode parameter when needed and either
 * shows the no-network UI, loads directly, or signs in first and loads on success. The WebView
 * client hands intent, market, alipays and weixin schemes, internal and external web links, and
 * deep links to other activities, keeping only valid online http pages in place.
 */
package com.samsung.android.bixby.assistanthome.promotion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.promotion.SmcsDataSource;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.base.BaseWebViewActivity;
import com.samsung.android.bixby.assistanthome.util.DeepLinkUtils;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

public class PromotionDetailActivity extends BaseWebViewActivity {

    private static final String TAG = "PromotionDetailActivity";

    PromotionViewModel viewModel;
    private final SmcsDataSource signInManager = PromotionUtils.getEventRepository();
    /**
     * Both fields start empty rather than null. promotionId becomes null when the launch URL has
     * no such query parameter, which the isEmpty check in onPageFinished tolerates.
     */
    private String screenId = "";
    private String promotionId = "";

    /**
     * Shows the progress bar before signing in. On failure only the bar is hidden and nothing is
     * loaded; on success loadPage runs with the same URL.
     */
    private void loadUrlAfterSignIn(final String url) {
        LogModule.AssiHome.debug(TAG, "loadUrlAfterSignIn()");

        getProgressBar().setVisibility(View.VISIBLE);
        signInManager.signIn(
                new SmcsDataSource.SmcsSignInCallback() {
                    @Override
                    public void onFailure() {
                        getProgressBar().setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        loadPage(url);
                    }
                });
    }

    /**
     * Returns true once the parsed intent has been handed to startActivitySafely, telling the
     * WebView not to load the URL. Any exception, such as a malformed intent URI, is logged, and
     * returning false lets the WebView try the URL itself.
     */
    private boolean openEtcIntent(Context context, String url) {

        try {
            final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Links from web content must not target explicit components
            intent.setComponent(null);
            // The selector is cleared too, since a selector intent would otherwise decide which
            // activity resolves.
            intent.setSelector(null);
            PromotionUtils.startActivitySafely(context, intent);
            return true;
        } catch (Exception e) {
            LogModule.AssiHome.exception(TAG, "Failed to process etc intent", e);
            return false;
        }
    }

    /**
     * The dark-mode parameter is added before the online check, so the no-network UI receives the
     * same adjusted URL.
     */
    private void openPromotionUrl(String url) {
        final boolean isNightMode = DeviceInfoUtils.isNightMode(getApplicationContext());
        if (isNightMode) {
            url = McsUtils.addDarkModeParam(url);
        }

        if (!PromotionUtils.isOnline(getApplicationContext())) {
            showNoNetworkUi(url);
        } else if (signInManager.isSignedIn()) {
            loadPage(url);
        } else {
            LogModule.AssiHome.info(TAG, "SMCS not signed in -> try Sing-In !");
            loadUrlAfterSignIn(url);
        }
    }

    /**
     * A null titleId falls back to the promotion title resource for both the action bar and the
     * activity title; any other string, even an empty one, is used as given.
     */
    private void applyTitle(Intent intent) {
        final String titleId = intent.getStringExtra("titleId");

        LogModule.Repository.debug(TAG, "Title id : " + titleId);
        if (titleId == null) {
            setActionBarTitleRes(PromotionUtils.getPromotionTitleResId());
            setTitle(PromotionUtils.getPromotionTitleResId());
        } else {
            configureActionBar(titleId);
            setTitle(titleId);
        }
    }

    @Override
    protected Button getRetryButton() {
        return findViewById(AssistantHomeResources.assi_home_cardview_no_network_connection_refresh);
    }

    @Override
    protected View getNoNetworkView() {
        return findViewById(AssistantHomeResources.assi_home_no_network_container);
    }

    @Override
    protected ProgressBar getProgressBar() {
        return findViewById(AssistantHomeResources.promotion_detail_progressbar);
    }

    @Override
    protected WebView getWebView() {
        return findViewById(AssistantHomeResources.promotion_detail_webview);
    }

    @Override
    protected void onWebViewSetup() {
        // Page scripts can reach these three objects as McsBridge, samsungOTO and SamsungAccount.
        getWebView().addJavascriptInterface(
                new PromotionWebViewJavaScriptInterface(getWebView(), getSupportActionBar()), "McsBridge");
        getWebView().addJavascriptInterface(new SamsungOtoJavaScriptInterface(), "samsungOTO");
        getWebView().addJavascriptInterface(new SamsungAccountJavaScriptInterface(getWebView()),
                "SamsungAccount");
        getWebView().setWebViewClient(new PromotionWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Each finished page marks the promotion from the launch URL as pending again,
                // unless the launch URL had no promotionId.
                if (!TextUtils.isEmpty(PromotionDetailActivity.this.promotionId)) {
                    PromotionUtils.getDataRepository().setPendingId(PromotionDetailActivity.this.promotionId);
                }

                PromotionDetailActivity.this.showWebView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogModule.AssiHome.debug(TAG, "shouldOverrideUrlLoading() : " + request.getUrl().toString());
                final Context context = PromotionDetailActivity.this.getWebView().getContext();
                final Intent intent = new Intent();

                final Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if (scheme != null) {
                    scheme = scheme.toLowerCase();
                }

                final String urlString = uri.toString();
                final String path = uri.getPath();
                // Branch order matters. The scheme checks come first, then the internalweb and
                // externalweb path checks, which also catch http links with those paths before the
                // generic http branch.
                if ("intent".equals(scheme)) {
                    return PromotionUtils.openPromotionIntent(context, urlString);
                } else if ("market".equals(scheme) || "alipays".equals(scheme) ||
                        "weixin".equals(scheme)) {
                    return openEtcIntent(context, urlString);
                } else if (path != null && path.contains("internalweb")) {
                    if (!PromotionUtils.isOnline(context)) {
                        showNoNetworkUi(PromotionUtils.getPromotionValue(urlString));
                    } else {
                        intent.setClass(context, PromotionDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("url", PromotionUtils.getPromotionValue(urlString));
                        PromotionUtils.startActivitySafely(context, intent);
                    }
                    return true;
                } else if (path != null && path.contains("externalweb")) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(PromotionUtils.getPromotionValue(urlString)));
                    PromotionUtils.startActivitySafely(context, intent);
                    return true;
                } else if (urlString.startsWith("http")) {
                    if (!PromotionUtils.isPromotionValid(urlString)) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        PromotionUtils.startActivitySafely(context, intent);
                        return true;
                    }
                    if (!PromotionUtils.isOnline(context)) {
                        showNoNetworkUi(urlString);
                        return true;
                    } else {
                        LogModule.AssiHome.debug(TAG, "Loading http/https - " + urlString);
                    }
                    return false;
                } else if ("coupons".equals(uri.getQueryParameter("action"))) {
                    getWebView().loadUrl(McsUtils.getCouponBoxUrl(context));
                    return true;
                } else {
                    // Everything else leaves the app: utterance deep links go through
                    // DeepLinkUtils tagged PROMOTION, and any other URI goes through a plain
                    // ACTION_VIEW.
                    Uri uriLink = request.getUrl();
                    if (DeepLinkUtils.isPerformUtteranceUri(uriLink)) {
                        DeepLinkUtils.launchWithMethod(context, uriLink, "PROMOTION");
                    } else {
                        Intent externalIntent = new Intent(Intent.ACTION_VIEW, uriLink);
                        LaunchUtils.startActivity(context, externalIntent);
                    }
                    LogModule.AssiHome.debug(TAG, "3rd party deeplink was thrown : " + urlString);
                }

                // Reached only from the deep-link branch; returning true keeps the WebView on its
                // current page.
                return true;
            }
        });
    }

    @NonNull
    @Override
    protected int[] getMarginViewIds() {
        return new int[]{
                AssistantHomeResources.promotion_detail_webview,
                AssistantHomeResources.promotion_detail_progressbar,
                AssistantHomeResources.assi_home_no_network_container
        };
    }

    @Override
    public void onBackPressed() {
        // System back steps through the WebView history before leaving the activity.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PromotionViewModel.class);
        setContentView(LayoutIds.assistanthome_promotion_detail_activity);

        setSupportActionBar((Toolbar) findViewById(AssistantHomeResources.assi_home_promotion_detail_action_bar));

        PromotionUtils.applyRoundedCorners(findViewById(AssistantHomeResources.promotion_detail_container));
    }

    @Override
    protected void onCreated() {
        super.onCreated();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra("url");

        if (!PromotionUtils.isPromotionValid(url)) {
            LogModule.Repository.error(TAG, "Invalid url -> ignored");
            return;
        }
        this.screenId =
                intent.getStringExtra("screenId");
        LogModule.AssiHome.debug(TAG, "ScreenId : " + this.screenId);

        // Screen "1220" validates the launch URL but then loads the assistant-home key instead, so
        // promotionId stays empty and onPageFinished sets no pending id.
        if (TextUtils.equals("1220", this.screenId)) {
            url = PromotionUtils.getAssistantHomeKey(this);
        } else {
            this.promotionId = Uri.parse(url).getQueryParameter("promotionId");
        }

        LogModule.AssiHome.debug(TAG, "url = " + url);

        applyTitle(intent);
        // The WebView is configured once here; onNewIntent only loads a new URL into the same
        // setup.
        configureWebView();
        openPromotionUrl(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogModule.Repository.debug(TAG, "onNewIntent()");

        // screenId and promotionId are not refreshed here, so the analytics and pending-id logic
        // keep the values from the first launch.
        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra("url");
        LogModule.AssiHome.debug(TAG, "url + " + url);

        if (!PromotionUtils.isPromotionValid(url)) {
            LogModule.Repository.error(TAG, "Invalid url -> ignored");
            return;
        }

        applyTitle(intent);
        openPromotionUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For this item on screen "1220", an analytics event is sent, and screenId switches to
        // "1230" when offline; that switch stays on the field for later events. The item then
        // behaves like back: it steps through history first, otherwise it finishes the activity.
        if (item.getItemId() == 16908332) {
            if ("1220".equals(this.screenId)) {
                if (!PromotionUtils.isOnline(getApplicationContext())) {
                    this.screenId = "1230";
                }
                PromotionUtils.sendAnalyticsEvent(this.screenId, "12201");
            }
            if (getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing to WebViewClient; the anonymous subclass in onWebViewSetup provides every
     * override.
     */
    private static class PromotionWebViewClient extends WebViewClient {
    }
}
