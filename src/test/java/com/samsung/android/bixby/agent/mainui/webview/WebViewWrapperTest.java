/*
 * Checks that the core service sets up a window's WebView when the window starts a session. The
 * page must then have a renderer client, a logging chrome client and a JavaScript bridge. The test
 * binds the core and drains both the main looper and the core's own handler thread. It then
 * reports a UI start with a WebViewWrapper's renderer listener and inspects the WebView's shadow.
 */
package com.samsung.android.bixby.agent.mainui.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.renderer.JsObject;
import com.samsung.android.bixby.agent.renderer.LoggingWebChromeClient;
import com.samsung.android.bixby.agent.renderer.RendererWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewWrapperTest {

    @Test
    public void whenTheWindowStartsTheCoreSetsUpItsRendererPageAndBridge() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyCoreService service = Robolectric.buildService(BixbyCoreService.class).create().get();
        // The binder is cast to CoreServiceBinder to reach the session state listener used below.
        BixbyCoreService.CoreServiceBinder core = (BixbyCoreService.CoreServiceBinder) service.onBind(new Intent());
        // Runs whatever create and bind posted to the main thread before the core's own thread is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        // The core builds its renderer client on its own thread; a window shows up only after that
        // (the core does not wait for it), so the test waits for the core's thread to be idle.
        shadowOf(ReflectionHelpers.<HandlerThread>getField(service, "handlerThread").getLooper()).idle();
        WebViewWrapper window = new WebViewWrapper();
        WebView page = new WebView(app);
        window.setWebView(page);

        // The looper is idled right after, so any setup the core posts to the main thread runs
        // before the checks.
        core.getSessionStateListener().onUiStart(null, window.getRendererListener());
        shadowOf(Looper.getMainLooper()).idle();

        ShadowWebView shadow = shadowOf(page);
        assertTrue(shadow.getWebViewClient() instanceof RendererWebViewClient);
        assertTrue(shadow.getWebChromeClient() instanceof LoggingWebChromeClient);
        // The bridge must be registered under the name "Android", the same name the page scripts
        // look up.
        assertTrue(shadow.getJavascriptInterface("Android") instanceof JsObject);
    }
}
