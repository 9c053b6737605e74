/*
 * Hosts a payment page in a WebView and reports its outcome to the caller. launch packs a
 * notification's url, callback prefix and HTML into an intent and starts this screen for result
 * code 1006; onCreate loads either the url or the HTML. PaymentWebViewClient inspects each
 * navigation: a URL starting with the callback prefix ends the screen with RESULT_FIRST_USER and
 * that URL, and some schemes are handed to external apps. A two-second spinner runs on start, and
 * onDestroy falls back to RESULT_OK when no callback URL was seen.
 */
package com.samsung.android.bixby.agent.mainui.view.payment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.base.BaseActivity;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyPaymentGatewayNotification;

import java.util.Arrays;
import java.util.List;

public class PaymentGatewayActivity extends BaseActivity {

    /**
     * Only these packages may be opened from an intent: URL, and any explicit component must
     * belong to the same package.
     */
    public static final String[] PACKAGE_WHITE_LIST = { "com.samsung.android.spaylite", "com.samsung.android.spay" };

    public WebView mWebView;
    public String mCallback;
    /**
     * Set once the callback URL has produced a result, so onDestroy does not overwrite it with
     * RESULT_OK.
     */
    public boolean mIsResultSent = false;
    /**
     * Starts true, so back presses are ignored until the three-second timer posted by an
     * intercepted navigation clears it.
     */
    public boolean mBlockingBackPressed = true;
    /**
     * Once set, shouldOverrideUrlLoading cancels every further navigation.
     */
    public boolean mBackPressed = false;
    public View mProgressBg;
    public ArcView mProgressArc;
    public ValueAnimator mAnimationArc;
    /**
     * Non-null only after showProgress has run; onDestroy uses that to know the animator and the
     * posted callback exist.
     */
    public Runnable mHideProgress;

    public static void launch(Activity activity, BixbyPaymentGatewayNotification notification) {
        Intent intent = new Intent(activity, PaymentGatewayActivity.class);
        intent.putExtra("url", notification.url);
        intent.putExtra("callback", notification.callback);
        intent.putExtra("html", notification.response);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The caller receives 1006 as the request code in onActivityResult; REORDER_TO_FRONT
        // brings an existing instance of this screen forward.
        activity.startActivityForResult(intent, 1006);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.flex_payment_gateway_activity);
        mCallback = this.getIntent().getStringExtra("callback");
        mProgressBg = findViewById(R.id.progress_bg);
        mWebView = (WebView) findViewById(R.id.payment_webview);
        // JavaScript, cookies and third-party cookies are enabled before any load so the first
        // page already runs with them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        mWebView.setWebViewClient(new PaymentWebViewClient());

        String url = this.getIntent().getStringExtra("url");
        String html = this.getIntent().getStringExtra("html");
        // For country code CN the url is loaded live with an extended user agent and DOM storage;
        // otherwise the HTML from the intent is rendered with url as its base, so relative links
        // resolve against it.
        if ("CN".equalsIgnoreCase(Vendor.getPropertyControl().getCountryIso())) {
            String defaultUA = mWebView.getSettings().getUserAgentString();
            mWebView.getSettings().setUserAgentString(defaultUA + " BixbyClient/2.0");
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.loadUrl(url);
        } else {
            mWebView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        }

        showProgress();
    }

    @Override
    public void onDestroy() {
        if (!mIsResultSent) {
            setResult(Activity.RESULT_OK);
        }

        if (mHideProgress != null) {
            // Removes the pending hide so it cannot run after destruction, and stops the
            // infinitely repeating animator.
            mProgressArc.getHandler().removeCallbacks(mHideProgress);
            mAnimationArc.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mBlockingBackPressed) {
            return;
        }

        super.onBackPressed();
        // From here on every navigation is cancelled, so the WebView loads nothing further while
        // the screen closes.
        mBackPressed = true;
    }

    public final void showProgress() {
        mProgressArc = (ArcView) this.findViewById(R.id.progress_arc);

        // The fraction runs from 0 to 1 over 500 ms and back again forever; arc progress and alpha
        // both follow it, so at fraction 0.5 the alpha is 0.5.
        mAnimationArc = ValueAnimator.ofFloat(0f, 1f);
        mAnimationArc.setDuration(500);
        mAnimationArc.setRepeatMode(ValueAnimator.REVERSE);
        mAnimationArc.setRepeatCount(ValueAnimator.INFINITE);
        mAnimationArc.addUpdateListener(animation -> {
            float progress = animation.getAnimatedFraction();
            mProgressArc.setArcProgress(progress);
            mProgressArc.setAlpha(progress);
        });
        mAnimationArc.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mProgressArc.setScaleY(1);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Each repeat negates scaleY, mirroring the arc on every pass; onAnimationStart
                // resets it to 1.
                mProgressArc.setScaleY(mProgressArc.getScaleY() * -1);
            }
        });

        mProgressArc.updatePaint(3, android.R.color.white);

        mAnimationArc.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimationArc.start();


        mHideProgress = () -> {
            mAnimationArc.cancel();
            mProgressBg.setVisibility(View.GONE);
        };

        // After 2000 ms the animation stops and the whole progress background is hidden, whatever
        // the page's load state.
        mProgressArc.postDelayed(mHideProgress, 2000);
    }

    public class PaymentWebViewClient extends WebViewClient {

        private PaymentWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Returning true cancels the load in the WebView.
            if (mBackPressed) {
                return true;
            }

            mBlockingBackPressed = true;
            // Each intercepted navigation blocks back again and posts a reset 3000 ms later.
            mWebView.postDelayed(() -> mBlockingBackPressed = false, 3000);

            String url = request.getUrl().toString();
            Log.MainUi.d("PaymentGatewayActivity", "url : " + url);

            // A prefix match: any URL beginning with the callback string, query included, is
            // returned under the extra url and the activity finishes.
            if (url.startsWith(mCallback)) {
                synchronized (PaymentGatewayActivity.class) {
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    setResult(Activity.RESULT_FIRST_USER, intent);
                    mIsResultSent = true;
                }
                finish();
                return true;
            }

            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme().toLowerCase();
            if ("intent".equals(scheme)) {
                try {
                    Log.MainUi.d("PaymentGatewayActivity", "intent scheme : " + uri.toString());
                    // parseUri builds an Intent from the intent: URL, and restrictIntent then
                    // strips its selector and URI-grant flags.
                    Intent intent = restrictIntent(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                    String packageName = intent.getPackage();
                    List<String> packageWhiteList = Arrays.asList(PACKAGE_WHITE_LIST);
                    // Rejected unless the package is set, on the list, and equal to any explicit
                    // component's package; returning false lets the WebView load the URL itself.
                    if (TextUtils.isEmpty(packageName) || !packageWhiteList.contains(packageName)
                            || (intent.getComponent() != null
                            && !packageName.equals(intent.getComponent().getPackageName()))) {
                        Log.MainUi.e("PaymentGatewayActivity", "Not Supported Package : " + packageName);
                        return false;
                    }

                    // If the package has a launcher entry the parsed intent is started; otherwise
                    // a market details view for that package is opened.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {
                        startActivity(intent);
                    } else {
                        launchIntent = new Intent(Intent.ACTION_VIEW);
                        launchIntent.setData(Uri.parse("market://details?id=" + packageName));
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    Log.MainUi.e("PaymentGatewayActivity", e.getMessage());
                }
                // Returned even when parsing or starting failed, so the WebView never loads an
                // intent: URL.
                return true;
            }

            if ("market".equals(scheme) || "alipays".equals(scheme) ||
                    "weixin".equals(scheme)) {
                try {
                    Intent intent = restrictIntent(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                    // Clearing the component and adding BROWSABLE lets only activities that accept
                    // browsable links receive the intent.
                    intent.setComponent(null);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.MainUi.e("PaymentGatewayActivity", e.getMessage());
                }
                return true;
            }

            // URLs whose scheme starts with http and that end in .apk go to an external viewer; if
            // starting it throws, control falls through and the WebView loads the URL.
            if (scheme.startsWith("http") && url.endsWith(".apk")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    Log.MainUi.e("PaymentGatewayActivity", e.getMessage());
                }
            }

            return false;
        }

        /**
         * Mutates and returns the same Intent, with no selector and without the four
         * URI-permission grant flags, so a URL-built intent carries neither a substitute target
         * nor URI access grants.
         */
        private Intent restrictIntent(Intent intent) {
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            return intent;
        }
    }
}
