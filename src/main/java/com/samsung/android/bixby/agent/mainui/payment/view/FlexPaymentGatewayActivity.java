/*
 * Shows a payment gateway page in a WebView while an arc spinner animates, then reports the
 * outcome to the capsule as a PaymentGatewayResponse goal. onCreate gets the view model and loads
 * the page from the launching intent's "url" and "html" extras. onStart starts the arc animation
 * and posts a timeout runnable on the arc view, and onDestroy removes that runnable. processResult
 * builds the goal string and sends it through the view model's repository; onDestroy calls it with
 * a cancel while resultPending is true.
 */
package com.samsung.android.bixby.agent.mainui.payment.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.CookieManager;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import ef.FlexWebViewClient;

import com.samsung.android.bixby.agent.mainui.viewmodel.PaymentGatewayViewModel;

import hn.FlexPaymentGatewayBinding;

import or.CountryInfo;
import or.AppConfig;
import or.AppEnvironment;

import ri.PaymentGatewayRepository;

import ti.FlexEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import xl.FlexCloseListener;

import yl.AuthorizationViewModelFactory;

import com.samsung.android.bixby.agent.mainui.flex.BaseFlexActivity;

import hc0.Disposable;

import mi.AccountLinkingService;

import oi.ViewModelStoreProvider;

import pn.TimeoutRunnable;

import si.EventBus;

public class FlexPaymentGatewayActivity extends BaseFlexActivity {
    private static final String TAG = FlexPaymentGatewayActivity.class.getSimpleName();
    public static final String[] SPAY_PACKAGES = {"com.samsung.android.spaylite", "com.samsung.android.spay"};
    public FlexPaymentGatewayBinding binding;
    public PaymentGatewayViewModel viewModel;
    public ValueAnimator animator;
    public String callbackUrl;
    /**
     * While true, destroying the activity sends the cancel response through processResult.
     */
    public boolean resultPending = true;
    /**
     * When true, back presses are swallowed: handleOnBackPressed returns true and the activity
     * stays open.
     */
    public boolean backBlocked = false;
    public boolean finishing = false;
    /**
     * Posted on the arc view 2000 ms after each onStart, and removed through the arc view's
     * handler in onDestroy.
     */
    public TimeoutRunnable timeoutRunnable;

    public final FlexCloseListener closeListener = new FlexCloseListener(this, 4);

    @Override
    public final void inflateView() {
        LogModule.MainUi.info(TAG, "inflateView");
        // binding holds the web view and arc view that the other lifecycle methods use.
        binding = DataBindingUtil.setContentView(this, R.layout.flex_payment_gateway_activity);
    }

    @Override
    public final boolean handleOnBackPressed() {
        LogModule.MainUi.info(TAG, "handleOnBackPressed: " + backBlocked);
        // When blocked, returns true without finishing; otherwise it finishes with a fade and
        // returns false.
        if (backBlocked) {
            return true;
        }
        finishing = true;
        finish();
        overridePendingTransition(R.anim.flex_activity_fade_in, R.anim.flex_activity_fade_out);
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LogModule.MainUi.info(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        PromotionUtils.configureWindow(this);
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);
        // The view model supplies the repository that processResult sends the response through.
        viewModel = (PaymentGatewayViewModel) new ViewModelStoreProvider(this, new AuthorizationViewModelFactory(8)).get(PaymentGatewayViewModel.class);
        Intent intent = getIntent();

        // With no intent there is nothing to load, so the activity closes; while resultPending is
        // true, onDestroy still sends a cancel.
        if (intent == null) {
            LogModule.MainUi.error(TAG, "No Intent!!");
            finish();
            overridePendingTransition(R.anim.flex_activity_fade_in, R.anim.flex_activity_fade_out);
        } else {
            callbackUrl = intent.getStringExtra("callback");
            // JavaScript and cookies, including third-party cookies for this web view, are set
            // before either load call, so they apply from the first request.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
            binding.webView.setWebViewClient(new FlexWebViewClient(this));
            String url = intent.getStringExtra("url");
            String html = intent.getStringExtra("html");
            AppEnvironment environment = AppConfig.environment;
            // In CN the gateway page is loaded from its URL; elsewhere the supplied HTML is rendered.
            if ("CN".equalsIgnoreCase(CountryInfo.INSTANCE.getCountryCode())) {
                String userAgent = binding.webView.getSettings().getUserAgentString();
                // Appends a client marker to the default agent string, giving "<default agent>
                // BixbyClient/2.0".
                binding.webView.getSettings().setUserAgentString(userAgent + " BixbyClient/2.0");
                binding.webView.getSettings().setDomStorageEnabled(true);
                binding.webView.loadUrl(url);
            } else {
                // The url extra serves as the base URL for the html extra, so relative links in
                // the html resolve against it; the html extra is read only in this branch.
                binding.webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
            }

        }
    }

    @Override
    public final void onDestroy() {
        LogModule.MainUi.info(TAG, "onDestroy");

        if (resultPending) {
            // A null intent with -1 always yields the BIXBY_PAY_CANCEL response.
            processResult(null, -1);
        }
        if (timeoutRunnable != null) {
            // Removes the pending timeout so it cannot run after the activity is destroyed.
            binding.arcView.getHandler().removeCallbacks(timeoutRunnable);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        LogModule.MainUi.info(TAG, "onNewIntent");
        super.onNewIntent(intent);
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);
    }

    @Override
    public final void onPause() {
        LogModule.MainUi.info(TAG, "onPause");
        EventBus.INSTANCE.unregister(closeListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        LogModule.MainUi.info(TAG, "onResume");
        super.onResume();
        EventBus.INSTANCE.register(closeListener, FlexEvent.CLOSE_FLEXIBLE_ACTIVITY);
    }

    @Override
    public final void onStart() {
        LogModule.MainUi.info(TAG, "onStart");
        super.onStart();
        // A new animator is built on each start: it runs from 0 to 1 over 500 ms, then back to 0,
        // repeating until onStop cancels it.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(500L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Each frame sets the arc's sweep; for example, a value of 0.5 draws a half circle in
            // ArcView.
            binding.arcView.setArcProgress(value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Recreates the white 3-unit paint on every repeat, the same paint set below for
                // the first pass.
                binding.arcView.setupPaint(android.R.color.white, 3.0f);
            }
        });
        binding.arcView.setupPaint(android.R.color.white, 3.0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        timeoutRunnable = new TimeoutRunnable(this, 6);
        // Posted through the arc view's queue, which is the same handler onDestroy removes it
        // from.
        binding.arcView.postDelayed(this.timeoutRunnable, 2000L);
    }

    @Override
    public final void onStop() {
        LogModule.MainUi.info(TAG, "onStop");
        if (animator != null) {
            // Stops the endless animation while the activity is not visible; the next onStart
            // builds a new one.
            animator.cancel();
        }
        super.onStop();
    }

    public final void processResult(Intent intent, int resultCode) {
        LogModule.MainUi.info("PaymentGatewayViewModel", "processResult: " + resultCode);
        // Anything other than a successful result with an intent is reported to the capsule as a cancel.
        String response = "intent{goal{viv.core.PaymentGatewayResponse("
                + (resultCode == 1 && intent != null ? intent.getStringExtra("url") : "BIXBY_PAY_CANCEL") + ")}}";
        PaymentGatewayRepository repository = viewModel.repository;
        Disposable disposable = ((AccountLinkingService) repository.service).getSession()
                .subscribe(new androidx.room.c_2(response, 0));
        // The subscription is stored in the repository's disposable set, not in the activity.
        repository.disposables.add(disposable);
    }
}
