/*
 * Checks that a term opened through TermsUtils.showTermDetail loads its URL into the detail
 * screen's WebView, and that a link followed from that page is handed out as an ACTION_VIEW
 * intent. findWebView searches the view tree for the page.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermDetailActivityTest {

    /**
     * A depth-first search from the given view. It returns the first WebView found, checking
     * children in index order, or null when the subtree contains none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            // A leaf that is not a WebView, and a group with no children, both fall through to
            // null.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTermOpensInThePageAndItsLinksLeaveForABrowser() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Only the start request is recorded here; the intent it queued is built into the screen
        // on the next line.
        TermsUtils.showTermDetail(app, "en-US", 0, "https://terms.example/tnc.html");
        Intent shown = shadowOf(app).getNextStartedActivity();

        // The screen is built from exactly the intent showTermDetail produced, so the extras it
        // reads are the ones that call wrote.
        TermDetailActivity screen = Robolectric.buildActivity(TermDetailActivity.class, shown).setup().get();
        WebView page = findWebView(screen.getWindow().getDecorView());
        assertEquals("https://terms.example/tnc.html", shadowOf(page).getLastLoadedUrl());

        // A request built by hand for a main-frame GET, made with a user gesture, to a different
        // host from the term's page. It is passed straight to the WebViewClient the screen
        // installed.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://vendor.example/more"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        // The link must be opened by a new activity carrying the link as its data, rather than
        // staying in the page.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://vendor.example/more", browser.getDataString());
    }
}
