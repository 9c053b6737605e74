/*
 * Follows a payment from PaymentGatewayActivity.launch through to its result. A plain activity
 * launches the payment screen with a notification that carries the page HTML. The test builds
 * PaymentGatewayActivity from the intent started for result and checks that the WebView loaded
 * that HTML with the gateway URL as its base. It then passes the WebView client a navigation to
 * the callback URL with a query added. The screen must finish with RESULT_FIRST_USER and return
 * the full URL it reached.
 */
package com.samsung.android.bixby.agent.mainui.view.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyPaymentGatewayNotification;
import com.tellerix.protos.viv.PaymentGatewayInvocation;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayActivityTest {

    @Test
    public void thePaymentPageShowsTheServersPageAndReturnsTheCallbackItReaches() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        Activity capsule = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentGatewayInvocation invocation = PaymentGatewayInvocation.newBuilder()
                .setUrl("https://pay.example/checkout").setCallbackUrl("https://shop.example/done").build();
        PaymentGatewayActivity.launch(capsule, new BixbyPaymentGatewayNotification(invocation, true, "<html>Pay 5 EUR</html>", 0, null));

        ShadowActivity.IntentForResult started = shadowOf(capsule).getNextStartedActivityForResult();
        // 1006 is the request code the launching activity gets back along with the payment result.
        assertEquals(1006, started.requestCode);
        Activity payment = Robolectric.buildActivity(PaymentGatewayActivity.class, started.intent).setup().get();
        WebView page = payment.findViewById(R.id.payment_webview);
        ShadowWebView shown = Shadow.extract(page);
        // Loaded with loadDataWithBaseURL: the notification's HTML as data and the invocation's
        // URL as base, so relative links resolve against the gateway.
        assertEquals("<html>Pay 5 EUR</html>", shown.getLastLoadDataWithBaseURL().data);
        assertEquals("https://pay.example/checkout", shown.getLastLoadDataWithBaseURL().baseUrl);

        // The callback URL with a query added; the screen must recognise the callback and still
        // return the whole URL, query included.
        String done = "https://shop.example/done?status=paid";
        // True means the screen takes over this navigation instead of letting the WebView load the
        // callback page. Only getUrl feeds the check; the other members describe an ordinary
        // main-frame GET made by a tap.
        assertTrue(shown.getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(done);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        }));
        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(payment).getResultCode());
        // The url extra holds the callback exactly as it was reached, status query included.
        assertEquals(done, shadowOf(payment).getResultIntent().getStringExtra("url"));
    }
}
