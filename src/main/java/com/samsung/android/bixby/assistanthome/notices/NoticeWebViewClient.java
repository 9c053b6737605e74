package com.samsung.android.bixby.assistanthome.notices;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;

import org.json.JSONObject;

/**
 * Recolours the page text, scrolls to a URL fragment, and hands every link to an external viewer.
 */
public class NoticeWebViewClient extends WebViewClient {
    private static final String TAG = "NoticeWebViewClient";

    NoticeWebViewClient() {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogModule.AssiHome.info(TAG, "onPageFinished() : " + url);
        super.onPageFinished(view, url);

        // Apply the theme's primary text color to the page body
        int color = view.getContext().getColor(AssistantHomeColorResources.common_ui_text_primary);
        // The mask drops alpha, e.g. 0xFF212121 becomes "#212121".
        view.loadUrl("javascript:document.body.style.setProperty(\"color\", \""
                + String.format("#%06X", 0xFFFFFF & color) + "\")");

        // If the url ends with a non-empty "#" fragment, scroll to the element with that id.
        String[] splited = url.split("#");
        if (splited.length > 1 && !TextUtils.isEmpty(splited[splited.length - 1])) {
            // The id is passed as an escaped JavaScript string literal so it cannot inject script
            String id = JSONObject.quote(Uri.decode(splited[splited.length - 1]));
            view.evaluateJavascript("window.scrollTo(document.getElementById("
                    + id + ").offsetLeft,document.getElementById(" + id
                    + ").offsetTop);", null);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        LogModule.AssiHome.info(TAG, "shouldOverrideUrlLoading() : " + request.getUrl().toString());
        // Every navigation is sent as an ACTION_VIEW intent. Returning true keeps the web view on
        // the current page.
        final Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
        LaunchUtils.startActivity(view.getContext(), intent);
        return true;
    }
}
