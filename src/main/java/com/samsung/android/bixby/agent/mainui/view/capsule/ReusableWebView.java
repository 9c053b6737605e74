/*
 * Keeps a single WebView in static fields so capsule cards can reuse it instead of inflating a new
 * one each time. ensureCreated inflates it lazily and records a key built from display density and
 * font scale. refresh rebuilds that key and drops the instance when shouldRecreate says so, so the
 * next ensureCreated inflates a new one. attachTo and applyLayout dereference the instance, so
 * ensureCreated must have run first. attachTo moves the view into a card, and applyLayout sets its
 * margins and scrollbar thumb.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;

class ReusableWebView {
    private static WebView webView;
    /**
     * Density and font scale joined by a dash, for example density 3.0 and font scale 1.15 give
     * "3.0-1.15"; null until ensureCreated or refresh sets it.
     */
    private static String scaleKey = null;

    public static void attachTo(CardView cardView) {
        ViewGroup currentParent = (ViewGroup) webView.getParent();
        // A view can have only one parent, and addView throws if it already has one, so the view
        // is removed from its old card first.
        if (currentParent != null) {
            currentParent.removeView(webView);
        }
        // Index 0 places it first among the card's children, so it is drawn beneath the others.
        cardView.addView(webView, 0);
    }

    public static void release() {
        // Drops only the reference; the view stays in whatever parent it was added to.
        webView = null;
    }

    public static WebView getWebView() {
        return webView;
    }

    private static String buildScaleKey(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics().density + "-" + resources.getConfiguration().fontScale;
    }

    /**
     * Does nothing while an instance exists.
     */
    public static void ensureCreated(Context context) {
        if (webView == null) {
            Resources res = context.getResources();
            float adjustedFontScale = UiLayoutUtils.getFontScale(res);
            webView = (WebView) LayoutInflater.from(context).inflate(LayoutResourceIds.webview_layout, null);
            scaleKey = buildScaleKey(context);
            float fontScale = UiLayoutUtils.getFontScale(res);
            // Inflating can change the font scale; if so, restore it and inflate again.
            if (fontScale != adjustedFontScale) {
                UiLayoutUtils.clampFontScale(res);
                webView = (WebView) LayoutInflater.from(context).inflate(LayoutResourceIds.webview_layout, null);
                LogModule.MainUi.info("ReusableWebView",
                        "Re-inflated WebView to apply the desired font scale: " + fontScale + " -> " + UiLayoutUtils.getFontScale(res));
            }
        }
    }

    public static void refresh(Context context) {
        String key = buildScaleKey(context);
        // Example: the stored key is "3.0-1.0" and the user changes font scale to 1.3; the new key
        // "3.0-1.3" differs, so the instance is dropped and the new key is stored. When no
        // recreation is needed, the key is left unchanged.
        if (shouldRecreate(context, key)) {
            webView = null;
            scaleKey = key;
        }
    }

    private static boolean isSqeTestEnabled(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE);
        // The flag is read only on builds whose type is "user" and defaults to false.
        return isUserBuild() && sharedPreferences.getBoolean("debug_sqe_test", false);
    }

    public static boolean hasWebView() {
        return webView != null;
    }

    private static boolean isUserBuild() {
        return TextUtils.equals(Build.TYPE, "user");
    }

    private static boolean shouldRecreate(Context context, String key) {
        // The key comparison runs only while an instance exists; either of the first two
        // conditions forces recreation regardless of the key.
        return NewApiWrapper.canDrawOverlays(context) || isSqeTestEnabled(context) || (webView != null && !key.equals(scaleKey));
    }

    public static void applyLayout(Context context) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
        // A view inflated with a null parent has no layout params until it is added somewhere, for
        // example by attachTo, so before that the margins are skipped.
        if (params != null) {
            // Both side margins become negative: -12 dp when the device is docked in a home hub,
            // -8 dp otherwise.
            params.leftMargin = params.rightMargin = (int) CommonUtils.dpToPxInt(context,DeviceInfoUtils.isHomeHubDocked() ?  -12 : -8);
            params.height = 0;
            webView.setLayoutParams(params);
        }
        NewApiWrapper.applyScrollbarThumb(context, webView);
    }
}
