/*
 * Shows a remote guide page in a WebView. onCreate leaves at once with a toast when the network is
 * unavailable. Otherwise it sets the title from getTitleRes and loads a URL built from the
 * static-resources endpoint, the subclass's getGuidePath and the stored locale. After each page
 * finishes, the client runs script that forces the body text to the theme's primary text color.
 * Volume keys are offered to BixbyVolumeUtils before normal dispatch, and the home item closes the
 * activity.
 */
package com.samsung.android.bixby.settings.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import java.util.Arrays;

public abstract class GuideWebViewActivity extends SettingsBaseActivity {

    public final class GuideWebViewClient extends WebViewClient {
        public GuideWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogModule.Settings.debug(TAG, "onPageFinished : " + url);
            // Masking with 16777215 (0xFFFFFF) drops the alpha byte so "%06X" prints exactly six
            // hex digits; for example 0xFF202020 becomes "#202020".
            Object[] colorArgs = {Integer.valueOf(getColor(ColorResources.common_ui_text_primary) & 16777215)};
            String format = String.format("#%06X", Arrays.copyOf(colorArgs, colorArgs.length));
            // The "important" priority lets this color override the page's own CSS.
            view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"" + format + "\", \"important\");");
        }
    }

    private String buildGuideUrl() {
        StringBuilder sb = new StringBuilder();
        // The endpoint host depends on the debug_server_pointing preference.
        sb.append(EndpointUtils.getEndpoint(SettingsDataManager.getStringPreference("debug_server_pointing"), "static-resources"));
        // Path and locale are appended with no separator, so getGuidePath must end where the
        // locale belongs.
        sb.append(getGuidePath());
        sb.append(SettingsUtils.getLocaleFromPrefs());
        LogModule.Settings.info(TAG, "getGuideUrl : " + sb);
        String guideUrl = sb.toString();
        return guideUrl;
    }

    private void setupWebView() {
        WebView webView = findViewById(ViewIds.web_view);
        // JavaScript must be on for the color script injected in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GuideWebViewClient());
        webView.setBackgroundColor(getColor(ColorResources.common_ui_theme_color));
        webView.loadUrl(buildGuideUrl());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A key consumed by the volume handler never reaches the normal dispatch.
        if (BixbyVolumeUtils.onVolumeKeyEvent(getApplicationContext(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_guide_webview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!SettingsUtils.isNetworkAvailable(this)) {
            SettingsUtils.showNoNetworkToast(this);
            finish();
            // Returning here stops the title and WebView setup from running on a finishing
            // activity.
            return;
        }
        setTitleFromRes(getTitleRes());
        setupWebView();
        CommonUtils.applyBixbyLocale(this);
        CommonUtils.applyBixbyLocale(getApplicationContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogModule.Settings.debug(TAG, "onOptionsItemSelected()");
        // Only the home item is handled here; every other item goes to the base class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    public abstract int getTitleRes();

    public abstract String getGuidePath();

    private static final String TAG = "GuideWebViewActivity";
}
