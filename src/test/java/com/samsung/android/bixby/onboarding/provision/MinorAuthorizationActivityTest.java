/*
 * Drives the authorization activity's embedded WebView by handing its client a return URL, then
 * checks that the activity finishes with RESULT_OK and an intent whose extras carry the URL's
 * query values, decoded. findWebView locates the view inside the window's decor view, and request
 * builds the minimal request object that the client call needs.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MinorAuthorizationActivityTest {

    /**
     * Depth-first walk that checks the view before its children and returns the first WebView in
     * child order, or null when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reports a main-frame GET that is not a redirect, with no gesture and no headers, so the URL
     * is the only input that varies.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void theVerifiedNameComesBackDecodedWhenTheCheckSucceeds() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        MinorAuthorizationActivity screen = Robolectric.buildActivity(MinorAuthorizationActivity.class).setup().get();
        WebView page = findWebView(screen.getWindow().getDecorView());

        // Calls the client's override hook directly, as a page navigation would. The names are
        // percent-encoded UTF-8, and the plain x after the given name checks that unencoded
        // characters survive decoding alongside encoded ones.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("https://verify.example/return"
                + "?closedAction=NameCheckSuccess&familyName=%ED%99%8D&givenName=%EA%B8%B8%EB%8F%99x"
                + "&birthDate=20100101&CI=ab%2Bc%2F&nameCheckDateTime=20261215093000"));

        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // Expected values are written as Unicode escapes of the characters the encoded bytes must
        // decode to.
        assertEquals("\uD64D", result.getStringExtra("family_name"));
        assertEquals("\uAE38\uB3D9x", result.getStringExtra("given_name"));
        assertEquals("20100101", result.getStringExtra("birth_date"));
        // %2B and %2F must come back as + and / in the result.
        assertEquals("ab+c/", result.getStringExtra("ci"));
        assertEquals("20261215093000", result.getStringExtra("name_check_datetime"));
    }
}
