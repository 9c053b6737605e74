/*
 * Reads the "type" extra and sets an app bar title for four known types. It then loads that type's
 * latest terms URL from ProvisionDataManager into a web view with JavaScript enabled. After each
 * page finishes, a script sets the page body's text color to the theme's primary text color.
 */
package com.samsung.android.bixby.settings.privacy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Shows the latest terms page of the requested type in a web view.
 */
public final class TncWebViewActivity extends SettingsBaseActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Empty when the intent has no "type" extra; getTncType throws if read before onCreate sets
     * it.
     */
    public String tncType;

    private final void setupContent() {
        loadTncPage();
    }

    private final void loadTncPage() {
        WebView webView = findViewById(ViewIds.web_view);
        // Needed for the javascript: URL run in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(getColor(ColorResources.common_ui_theme_color));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                LogModule.Settings.debug("TncWebViewActivity", Intrinsics.stringPlus("onPageFinished : ", url));
                // Force the page text color to match the app theme.
                String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(getColor(ColorResources.common_ui_text_primary) & 16777215)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                // The "important" priority makes this color win over the page's own color rules.
                webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"" + format + "\", \"important\");");
            }
        });
        LatestTnc latestTnc = ProvisionDataManager.getLatestTnc(getTncType());
        LogModule settings = LogModule.Settings;
        settings.debug("TncWebViewActivity", Intrinsics.stringPlus("latestTnc, url : ", latestTnc == null ? null : latestTnc.getUrl()));
        // If no terms entry or URL exists, nothing loads and the view shows only its background
        // color.
        if (latestTnc != null) {
            String url = latestTnc.getUrl();
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    public final String getTncType() {
        String tncType = this.tncType;
        if (tncType != null) {
            return tncType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    public final void setTncType(String tncType) {
        Intrinsics.checkNotNullParameter(tncType, "<set-?>");
        this.tncType = tncType;
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_privacy_webview_layout;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The locale is applied to both contexts before any getString call below resolves a title.
        CommonUtils.applyBixbyLocale(this);
        CommonUtils.applyBixbyLocale(getApplicationContext());
        String stringExtra = getIntent().getStringExtra("type");
        if (stringExtra == null) {
            stringExtra = "";
        }
        setTncType(stringExtra);
        LogModule.Settings.debug("TncWebViewActivity", Intrinsics.stringPlus("TncType : ", getTncType()));
        // Empty or unknown types match no case, so no extended app bar is set up, but the content
        // still loads.
        switch (getTncType()) {
            case "personalizationAgreement":
                setupExtendedAppBar(getString(StringResources.settings_personalization_bixby_personalize));
                break;
            case "chnSamsungAnalysis":
                setupExtendedAppBar(getString(StringResources.settings_privacy_samsung_analysis));
                break;
            case "glbAudioRecordingReview":
                setupExtendedAppBar(getString(StringResources.settings_privacy_allow_voice_data_review));
                break;
            case "AllowVoiceprintReview":
                setupExtendedAppBar(getString(StringResources.settings_privacy_allow_voice_print_review));
                break;
        }
        setupContent();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
