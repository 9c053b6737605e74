/*
 * Shows one terms document in a WebView, with the URL, an optional locale tag and an optional
 * title resource read from the launching intent's extras. onCreate fixes the orientation first,
 * then sets up the action bar and the WebView client before loading the page, so the link, error
 * and styling handlers are in place for the first load. The client keeps the privacy-policy link
 * inside the WebView and sends other links to an external viewer, while downloads go to the system
 * DownloadManager. When DeviceInfoUtils.isWinnerModel() is true, a helper built with
 * updateOrientation as its callback is notified on every configuration change.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.onboarding.AnimResources;
import com.samsung.android.bixby.onboarding.ColorResources;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.WebViewBinding;

import java.util.Locale;
import java.util.Optional;

public class TermDetailActivity extends AppCompatActivity {
    private String logTag = TermDetailActivity.class.getSimpleName();
    /**
     * Created in onCreate only when isWinnerModel() is true; otherwise it stays null, which
     * onConfigurationChanged checks before use.
     */
    private ConfigurationControl.OnEnabledCallback rotationHelper;

    private void configureActionBar(Bundle bundle, ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        // Bundle.getInt returns 0 for a missing key, so a missing extra, 0 or a negative id all
        // fall back to the default Bixby title.
        final int term_detail_title = bundle.getInt("term_detail_title");
        if (term_detail_title > 0) {
            actionBar.setTitle(getString(term_detail_title));
        } else {
            actionBar.setTitle(getString(StringResources.onboarding_base_bixby));
        }
    }

    /**
     * Its parameter list matches DownloadListener.onDownloadStart, so the WebView can take it as a
     * method reference.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } catch (NullPointerException | IllegalArgumentException e) {
            LogModule.OnBoarding.error(logTag, "onDownloadStart, " + e.getMessage());
        }
    }

    /**
     * Locks to portrait when the device reports no landscape support; otherwise the user's
     * rotation setting decides.
     */
    private void updateOrientation() {
        if (!DeviceInfoUtils.isLandscapeSupported()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys that BixbyVolumeUtils handles are consumed here; any other key, or one it
        // declines, takes the normal dispatch path.
        if (BixbyVolumeUtils.onVolumeKeyEvent(getApplicationContext(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the closing animation uses the common enter/exit pair
        // instead of the default.
        overridePendingTransition(AnimResources.common_ui_base_activity_app_enter_other,
                AnimResources.common_ui_base_activity_app_exit_other);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both checks are needed, because the helper exists only when isWinnerModel() was true in
        // onCreate.
        if (DeviceInfoUtils.isWinnerModel() && rotationHelper != null) {
            rotationHelper.onEnabled();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (DeviceInfoUtils.isWinnerModel()) {
            // Created before the first updateOrientation call, with updateOrientation as its
            // callback.
            rotationHelper = Vendor.getConfigurationControl().createWakeLock(this::updateOrientation);
        }

        updateOrientation();

        Bundle extras = getIntent().getExtras();
        // Without extras the method returns before any content view is set, so the activity stays
        // open with nothing loaded.
        if (extras == null) {
            return;
        }

        // getSupportActionBar can return null, for example under a theme without an action bar, so
        // the title is set only when one exists.
        Optional.ofNullable(getSupportActionBar())
                .ifPresent(actionBar -> configureActionBar(extras, actionBar));

        final WebViewBinding binding = DataBindingUtil.setContentView(this, LayoutResourceIds.onboarding_provision_term_detail_activity);

        // JavaScript has to be on for the javascript: URL in onPageFinished to recolor the text.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setBackgroundColor(getColor(ColorResources.onboarding_base_background));
        binding.webView.setWebViewClient(new WebViewClient() {

            private void setPrivacyNoticeTitle(ActionBar actionBar) {
                actionBar.setTitle(getString(StringResources.onboarding_provision_terms_privacy_notice));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogModule.OnBoarding.info(logTag, "onPageFinished, " + url);
                // Masking with 0xFFFFFF drops the alpha byte so %06X always gives six hex digits;
                // for example, opaque 0xFF202020 becomes #202020.
                String color = String.format("#%06X", view.getContext().getColor(ColorResources.common_ui_text_primary) & 0xFFFFFF);
                // Runs after every finished load, including the privacy-policy page, so each page
                // takes the theme's primary text color.
                view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"" + color + "\")");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
                LogModule.OnBoarding.info(logTag, "onReceivedHttpError, statusCode : "+ statusCode);
                // Only a 404 stops loading; other HTTP error codes are just logged and the page
                // keeps loading.
                if (statusCode == 404) {
                    view.stopLoading();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // A URL equal to the privacy-policy URL stays in this WebView and retitles the
                // screen as the privacy notice. Every other link goes to an external ACTION_VIEW
                // activity. Both branches return true, so the WebView never navigates by itself.
                if (uri != null && !TextUtils.isEmpty(uri.toString()) && uri.toString().equals(ProvisionDataManager.getPrivacyPolicyUrl())) {
                    Optional.ofNullable(getSupportActionBar()).ifPresent(actionBar -> setPrivacyNoticeTitle(actionBar));
                    binding.webView.loadUrl(uri.toString());
                    return true;
                }

                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(request.getUrl());
                LaunchUtils.startActivity(TermDetailActivity.this, intent);
                return true;
            }
        });

        binding.webView.setDownloadListener(this::startDownload);

        final String locale = extras.getString("term_detail_locale");
        // The tag is parsed with Locale.forLanguageTag as a BCP 47 language tag; a missing or
        // empty extra leaves the locale unchanged.
        if (!TextUtils.isEmpty(locale)) {
            LogModule.OnBoarding.info(logTag, "Update configuration, locale " +locale);
            CommonUtils.setLocale(this, Locale.forLanguageTag(locale));
        }

        final String termDetailUrl = extras.getString("term_detail_url");
        // A missing or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(termDetailUrl)) {
            binding.webView.loadUrl(termDetailUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in configureActionBar closes the screen through finish(), so it
        // gets the same exit animation as back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
