/*
 * Shows a web page in a WebView with JavaScript enabled, passes page events to an
 * ActivityWebViewClient and back presses to a BackPressedCallback, and tears the WebView down in
 * onDestroy. The static decodePercentEncoded helper turns %XX escapes into bytes and decodes each
 * run of bytes as text.
 */
package com.samsung.android.bixby.agent.common.childrenprivacyprotection;

import navigation.BackPressedCallback;

import bindings.NiceMinorAuthorizationActivityBinding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import databinding.DataBindingUtil;

import res.Layouts;

import web.ActivityWebViewClient;

public class MinorAuthorizationActivity extends AppCompatActivity {
    public static final int UNSET;

    public NiceMinorAuthorizationActivityBinding binding;

    public String callbackUrl = null;
    public String redirectUrl = null;
    public String clientId = null;
    public String state = null;
    public String countryCode = null;
    public String locale = null;
    public String userToken = null;

    static {
        UNSET = 0;
    }

    /**
     * Splits on %, keeps the text before the first %, turns the first two hex digits of each later
     * piece into one byte, and buffers bytes until literal text follows. For example, a%41%42c
     * gives the pieces a, 41 and 42c; 0x41 and 0x42 are buffered, then c flushes them as AB, so
     * the result is aABc.
     */
    public static String decodePercentEncoded(String sourceString) {
        String mByteString = sourceString;
        String[] array = mByteString.split("%");
        StringBuilder stringBuilder = new StringBuilder();
        if (array.length > 0) {
            if (array[0] != null && array[0].length() > 0) stringBuilder.append(array[0]);

            // Each piece adds at most one byte, so the piece count bounds the buffer.
            byte[] bytes = new byte[array.length];
            int index = 0;
            for (int i = 1; i < array.length; i++) {
                // Pieces shorter than two characters are skipped, and a non-hex pair makes
                // Integer.parseInt throw NumberFormatException.
                if (array[i] != null && array[i].length() >= 2) {
                    if (array[i].length() == 2) {
                        bytes[index++] = (byte) (Integer.parseInt(array[i], 16));
                    } else {
                        String pre = array[i].substring(0, 2);
                        String post = array[i].substring(2);
                        bytes[index++] = (byte) (Integer.parseInt(pre, 16));
                        if (post.length() > 0) {
                            byte[] tBytes = new byte[index];
                            System.arraycopy(bytes, 0, tBytes, 0, index);
                            stringBuilder.append(new String(tBytes));  // this constructor decodes using the platform's default charset.

                            stringBuilder.append(post);
                            index = 0;
                        }
                    }
                }
            }

            // Flushes bytes still buffered when the input ends in a bare escape such as %41.
            if (index > 0) {
                byte[] tBytes = new byte[index];
                System.arraycopy(bytes, 0, tBytes, 0, index);
                stringBuilder.append(new String(tBytes));
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = (NiceMinorAuthorizationActivityBinding) DataBindingUtil.setContentView(this, Layouts.nice_minor_authorization_activity);
        // Enable Javascript
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setWebViewClient(new ActivityWebViewClient(this, 5));

        String url = "https://account.provider.example/accounts/dfltMobileHybrid/userVerifyServiceGate?locale=ko_KR&countryCode=KR&state=accountcheckdogeneratedstatetext&clientId=YOUR_CLIENT_ID";
        this.binding.webView.loadUrl(url);

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 11));
    }

    @Override
    public final void onDestroy() {
        // Clears and destroys the WebView before super.onDestroy, while the binding still holds
        // it.
        this.binding.webView.clearHistory();
        this.binding.webView.removeAllViews();
        this.binding.webView.destroy();

        super.onDestroy();
    }
}
