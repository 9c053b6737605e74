/*
 * Shows a payment page in a WebView, with a looping arc animation over it for its first two
 * seconds. start packs the page URL, callback URL and page HTML into the intent. loadPage then
 * loads the URL directly for one country code, or otherwise renders the HTML with the URL as base.
 * The WebView client intercepts navigations: a URL with the callback prefix sends result 1 with
 * that URL through the view model. Allowed intent: URLs, three named schemes and http .apk links
 * start external activities. Each intercepted navigation blocks back for three seconds. onDestroy
 * reports -1 unless a callback result was sent or a close broadcast arrived.
 */
package com.samsung.android.bixby.agent.mainui.view.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.AnimationResIds;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.binding.PaymentWebViewBinding;
import com.samsung.android.bixby.agent.mainui.flex.BaseFlexActivity;
import com.samsung.android.bixby.agent.mainui.viewmodel.ActionCenterViewModelFactory;
import com.samsung.android.bixby.agent.mainui.viewmodel.PaymentGatewayViewModel;
import com.samsung.android.bixby.agent.viv.event.PaymentGatewayEvent;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FlexPaymentGatewayActivity extends BaseFlexActivity {
    private PaymentWebViewBinding binding;

    private PaymentGatewayViewModel viewModel;

    /**
     * Allow-list for intent: URLs. A parsed intent whose package is missing or not listed is
     * refused.
     */
    private static final String[] supportedPackages = {"com.samsung.android.spaylite", "com.samsung.android.spay"};

    private ValueAnimator progressAnimator;
    /**
     * Kept so onDestroy can remove the pending hide callback.
     */
    private Runnable hideRunnable;

    private String callbackUrl;
    /**
     * While true, onDestroy reports -1. It is cleared after the callback result or a close
     * broadcast, so no second result is sent.
     */
    private boolean finishOnDestroy = true;
    /**
     * Set by each intercepted navigation and cleared by showBackKey three seconds later.
     */
    private boolean backKeyBlocked = false;
    /**
     * Once back has been accepted, every later navigation returns true and is not loaded while the
     * activity closes.
     */
    private boolean backPressAllowed = false;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogModule.MainUi.debug("FlexPaymentGatewayActivity", "onReceive ACTION_CLOSE_FLEXIBLE_ACTIVITY");
            // Must be cleared before closeActivity, or onDestroy would also report -1.
            finishOnDestroy = false;
            closeActivity();
        }
    };

    private void closeActivity() {
        finish();
        // Called after finish so the fade animations apply to this exit.
        overridePendingTransition(AnimationResIds.flex_activity_fade_in, AnimationResIds.flex_activity_fade_out);
    }

    private class FlexPaymentWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (backPressAllowed) {
                return true;
            }

            LogModule.MainUi.debug("FlexPaymentGatewayActivity", "Back key blocked.");
            backKeyBlocked = true;
            binding.webView.postDelayed(this::showBackKey, TimeUnit.SECONDS.toMillis(3));

            final String url = request.getUrl().toString();
            LogModule.MainUi.debug("FlexPaymentGatewayActivity", "url : " + url);
            if (url.startsWith(callbackUrl)) {
                synchronized (FlexPaymentGatewayActivity.class) {
                    final Intent intent = new Intent();
                    intent.putExtra("url", url);
                    sendResult(1, intent);
                    finishOnDestroy = false;
                    return true;
                }
            }

            final Uri uri = Uri.parse(url);
            String scheme = uri.getScheme().toLowerCase();
            if ("intent".equals(scheme)) {
                try {
                    LogModule.MainUi.debug("FlexPaymentGatewayActivity", "intent scheme : " + uri.toString());
                    // Clearing the component and selector and adding BROWSABLE means the target is
                    // resolved from the action, data and package alone, and only activities that
                    // accept browsable intents can match.
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    final String packageName = intent.getPackage();
                    final List<String> packages = Arrays.asList(supportedPackages);
                    if (!TextUtils.isEmpty(packageName) && packages.contains(packageName)) {
                        PackageManager pm = getPackageManager();
                        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                        // A non-null launch intent serves as the installed check. If the package
                        // is installed, the parsed intent is started; if not, its store details
                        // page is opened.
                        if (launchIntent != null) {
                            startActivity(intent);
                        } else {
                            final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=" + packageName));
                            startActivity(marketIntent);
                        }
                    } else {
                        LogModule.MainUi.error("FlexPaymentGatewayActivity", "Not Supported Package : " + packageName);
                        // Returning false lets the WebView load the URL itself.
                        return false;
                    }
                } catch (Exception e) {
                    LogModule.MainUi.error("FlexPaymentGatewayActivity", e.getMessage());
                }
                return true;
            }

            if ("market".equals(scheme) || "alipays".equals(scheme) || "weixin".equals(scheme)) {
                try {
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    LogModule.MainUi.error("FlexPaymentGatewayActivity", e.getMessage());
                }
                return true;
            }

            if (scheme.startsWith("http") && url.endsWith(".apk")) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    LogModule.MainUi.error("FlexPaymentGatewayActivity", e.getMessage());
                    return false;
                }
            }

            // Any other URL loads normally inside the WebView.
            return false;
        }

        private void showBackKey() {
            backKeyBlocked = false;
            LogModule.MainUi.debug("FlexPaymentGatewayActivity", "Back key enabled.");
        }
    }

    /**
     * The same fraction drives the arc sweep, from nothing to a full circle, and its opacity.
     */
    private void onAnimationProgress(final ValueAnimator animation) {
        final float progress = animation.getAnimatedFraction();
        binding.arcView.setArcProgress(progress);
        binding.arcView.setAlpha(progress);
    }

    private void hideProgressView() {
        progressAnimator.cancel();
        binding.progressBackground.setVisibility(View.GONE);
    }

    public static void start(Context context, PaymentGatewayEvent event) {
        Intent intent = createIntent(context, event);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context, PaymentGatewayEvent event) {
        Intent intent = new Intent(context, FlexPaymentGatewayActivity.class);
        // NEW_TASK lets a non-activity context start this activity, and CLEAR_TASK removes any
        // existing task so it starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("url", event.url);
        intent.putExtra("callback", event.callbackUrl);
        // The event's locale field is stored under "html", and loadPage renders it as the page
        // markup.
        intent.putExtra("html", event.locale);
        return intent;
    }

    private void loadPage() {
        final Intent intent = getIntent();
        // Closing here still leaves finishOnDestroy true, so onDestroy reports -1.
        if (intent == null) {
            LogModule.MainUi.error("FlexPaymentGatewayActivity", "No Intent!!");
            closeActivity();
            return;
        }
        // Must be set before the client below can receive navigations, since
        // shouldOverrideUrlLoading calls startsWith on it.
        callbackUrl = intent.getStringExtra("callback");
        binding.webView.getSettings().setJavaScriptEnabled(true);

        final CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setAcceptThirdPartyCookies(binding.webView, true);

        binding.webView.setWebViewClient(new FlexPaymentWebViewClient());

        final String url = intent.getStringExtra("url");
        String locale = intent.getStringExtra("html");

        if ("CN".equalsIgnoreCase(Vendor.getPropertyControl().getCountryIso())) {
            final String agent = binding.webView.getSettings().getUserAgentString();
            binding.webView.getSettings().setUserAgentString(agent + " BixbyClient/2.0");
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.loadUrl(url);
        } else {
            // Here the URL serves only as the base for relative links and the page origin; the
            // content comes from the "html" extra.
            binding.webView.loadDataWithBaseURL(url, locale, "text/html", "utf-8", null);
        }
    }

    private void finishWithResult(int resultCode) {
        sendResult(resultCode, null);
    }

    private void sendResult(int resultCode, Intent intent) {
        viewModel.processResult(resultCode, intent);
    }

    private void startAnimation() {
        // A 0 to 1 run of 500 ms that repeats forever and plays backwards on each other run, so
        // one full grow-and-shrink takes 1000 ms.
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setDuration(500);
        progressAnimator.setRepeatMode(ValueAnimator.REVERSE);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.addUpdateListener(this::onAnimationProgress);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Flips the arc vertically at each repeat, so successive cycles alternate between
                // bottom-centred and top-centred: scaleY goes 1, -1, 1 and so on.
                binding.arcView.setScaleY(binding.arcView.getScaleY() * -1);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Resets the flip so every start begins upright.
                binding.arcView.setScaleY(1f);
            }
        });
        // The spinner uses a 3 dp white stroke.
        binding.arcView.updatePaint(3.0f, android.R.color.white);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.start();
        hideRunnable = this::hideProgressView;
        // Hides the overlay after 2000 ms, which is two grow-and-shrink cycles.
        binding.arcView.postDelayed(hideRunnable, 2000);
    }

    @Override
    protected boolean shouldInterceptBackPress() {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "handleOnBackPressed: " + backKeyBlocked);
        // Returning true consumes the back press while navigation is blocked.
        if (backKeyBlocked) {
            return true;
        }
        backPressAllowed = true;
        closeActivity();
        return false;
    }

    @Override
    protected void initContent() {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "inflateView");
        // binding must be set before loadPage runs at the end of onCreate.
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.flex_payment_gateway_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "onCreate");
        super.onCreate(savedInstanceState);

        CommonUtils.applyBixbyLocale(this);
        overridePendingTransition(AnimationResIds.capsule_activity_fade_in, AnimationResIds.capsule_activity_fade_out);

        viewModel = new ViewModelProvider(this, new ActionCenterViewModelFactory()).get(PaymentGatewayViewModel.class);

        loadPage();
    }

    @Override
    protected void onDestroy() {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "onDestroy");
        if (finishOnDestroy) {
            finishWithResult(-1);
        }
        // Drops a pending hide so it cannot run after destruction.
        if (hideRunnable != null) {
            binding.arcView.getHandler().removeCallbacks(hideRunnable);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "onNewIntent");
        super.onNewIntent(intent);
        overridePendingTransition(AnimationResIds.capsule_activity_fade_in, AnimationResIds.capsule_activity_fade_out);
    }

    @Override
    protected void onPause() {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "onPause");
        // The close receiver is registered only between onResume and onPause, so a close broadcast
        // sent while paused is not received.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "onResume");
        super.onResume();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver,
                new IntentFilter("close_flexible_activity"));
    }

    @Override
    protected void onStart() {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "onStart");
        super.onStart();

        // Runs on every start, for example when returning from a launched app. Each run builds a
        // new animator and replaces hideRunnable with a new two-second hide.
        startAnimation();
    }

    @Override
    protected void onStop() {
        LogModule.MainUi.info("FlexPaymentGatewayActivity", "onStop");
        super.onStop();
    }
}
