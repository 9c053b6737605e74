/*
 * Shows an authorization prompt for a capsule, building its title from the error type and provider
 * name in the launching intent and speaking that title through the view model. Unless the error
 * type is authorization_linking_error, a continue button opens the authorization URL in a Custom
 * Tab and asks the view model to start account linking. The Custom Tab prefers a browser chosen by
 * AuthorizationUtils. When the view model reports that authorization is done, the activity
 * finishes with RESULT_OK and reopens CapsuleActivity; a back press instead finishes with result
 * 9999. At most one TTS subscription is tracked, in mTtsDisposable, and stopTts clears it.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.mainui.data.ServerTtsState;
import com.samsung.android.bixby.agent.mainui.databinding.AuthorizationPromptLayoutBinding;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionButtonItem;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem;
import com.samsung.android.bixby.agent.mainui.view.base.BaseCapsuleActivity;
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationPromptViewModel;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.uber.autodispose.AutoDispose;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity for handling OAuth2 related error.
 */
public class AuthorizationPromptActivity extends BaseCapsuleActivity {

    private static final String TAG = "AuthorizationPromptActivity";

    public AuthorizationPromptLayoutBinding mBinding;
    public AuthorizationPromptViewModel mViewModel;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public String mErrorType;
    public String mCustomTabsDefaultPackage;
    public Disposable mTtsDisposable;
    private String mAuthorizationUrl;

    /**
     * Started for result with request code 1003, which
     * CapsuleActivityHelper.handleOnActivityResult pairs with result 9999 to pass a back press on
     * to the caller. No provider id or capsule id extras are put here, so handleIntent leaves
     * those fields empty for prompts started this way.
     */
    public static void launch(Activity activity, AuthorizationEvent event) {
        Intent intent = new Intent(activity, AuthorizationPromptActivity.class);
        intent.putExtra("authorization_error", event.getAuthorizationType());
        if (event.getUrl() != null) {
            intent.putExtra("authorization_url", event.getUrl());
        }
        intent.putExtra("authorization_provider_name", event.getProviderName());
        activity.overridePendingTransition(0, R.anim.capsule_activity_no_vi);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, 1003);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.MainUi.i(TAG, "onCreate()");
        // super.onCreate already runs inflateView and handleIntent, so mBinding and mErrorType are
        // set before the lines below read them.
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        CommonUtils.applyBixbyLocale(this);
        mBinding.services.setFocusable(false);
        initViewModel();
        // Linking errors get no continue button, and setTitleText has no case for this type, so
        // their title is the generic error text.
        if (!"authorization_linking_error".equals(mErrorType)) {
            setAuthorizingButton();
        }
        setTitleText();
    }

    @Override
    public void inflateView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.authorization_prompt_layout);
        setViews(mBinding.capsuleFrameLayout, mBinding.actionCenter);
        mBinding.inputPanel.showMicButton();
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        Log.MainUi.i(TAG, "onNewIntent()");
        super.onNewIntent(intent);
        mBinding.services.setFocusable(false);
        // super.onNewIntent has already stored the new extras through handleIntent. Stopping here
        // clears mTtsDisposable, so playTts inside setTitleText speaks the new title instead of
        // skipping it.
        stopTts();
        setTitleText();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Every extra is normalized to an empty string, which keeps the String switch in
        // setTitleText from failing on a null error type. The provider id extra is stored in
        // mCapsuleIconUrl.
        mErrorType = emptyOnNull(intent.getStringExtra("authorization_error"));
        mAuthorizationUrl = emptyOnNull(intent.getStringExtra("authorization_url"));
        mCapsuleName = emptyOnNull(intent.getStringExtra("authorization_provider_name"));
        mCapsuleIconUrl = emptyOnNull(intent.getStringExtra("authorization_provider_id"));
        mCapsuleId = emptyOnNull(intent.getStringExtra("authorization_capsule_id"));
    }
    
    public final void initViewModel() {
        // AutoDispose ties this subscription to the activity's lifecycle; each done event finishes
        // the prompt with RESULT_OK and brings CapsuleActivity back.
        mViewModel = AuthorizationUtils.getViewModel(this);
        mViewModel.getAuthorizationDoneEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(s -> {
                    Log.MainUi.d(TAG, "onAuthorizationDone :" + s);
                    AuthorizationUtils.returnToCapsuleActivity(this);
                });
    }

    @Override
    public void onStart() {
        Log.MainUi.i(TAG, "onStart()");
        super.onStart();
        Utils.hideConversationView(this);
        Bundle showArgs = new Bundle();
        // The title set during onCreate or onNewIntent becomes the cover message, and the main UI
        // is put in RESULT_PROCESSING; playTts later moves it to RESULT_DONE.
        showArgs.putString("cover_message", mBinding.title.getText().toString());
        Utils.setMainUiState(UiState.RESULT_PROCESSING, showArgs);
    }

    @Override
    public void onStop() {
        Log.MainUi.i(TAG, "onStop()");
        // The TTS subscription is dropped whenever the prompt stops being visible.
        stopTts();
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public boolean handleOnBackPressed() {
        // 9999 is the result that CapsuleActivityHelper treats as a back press for request code
        // 1003; returning true keeps the base class from running the default back behaviour as
        // well.
        setResult(9999);
        finish();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the one in
        // AuthorizationUtils.returnToCapsuleActivity, so the prompt always closes with the
        // capsule_activity_no_vi animation.
        overridePendingTransition(R.anim.capsule_activity_no_vi, R.anim.capsule_activity_no_vi);
    }
    
    public final void setAuthorizingButton() {
        // The browser package is resolved once, when the button is set up, and not on each click.
        mCustomTabsDefaultPackage = AuthorizationUtils.getPreferredBrowserPackage(this);

        ActionCenterItem item = new ActionButtonItem(null, getString(R.string.authorization_continue));
        item.setOnClickListener((v) -> handleOnAuthorizingButtonClick());
        mBinding.actionCenter.showItem(item);
    }

    public final void handleOnAuthorizingButtonClick() {
        stopTts();
        // The OAuth receiver is set before the page opens. Account linking is requested even when
        // the URL is empty and no page is launched.
        mViewModel.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "CD");
        mViewModel.setOAuthReceiver();

        CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();
        customTabsIntentBuilder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();
        // Without an explicit package, launchUrl opens the Custom Tab in whichever browser the
        // system resolves.
        if (mCustomTabsDefaultPackage != null) {
            customTabsIntent.intent.setPackage(mCustomTabsDefaultPackage);
        }
        if (!TextUtils.isEmpty(mAuthorizationUrl)) {
            customTabsIntent.launchUrl(this, Uri.parse(mAuthorizationUrl));
        }
        mViewModel.requestAccountLinking();
        SamsungAnalyticsUILog.sendScreenEventLog("340", "3401");
    }

    public final void setTitleText() {
        String text;
        // For example, authorization_oauth puts the provider name once into sentence_your_account,
        // and authorization_account_linking puts it in twice. Any other value, including an empty
        // one, shows sps_generic_error. The chosen text is then spoken.
        switch (mErrorType) {
            case "authorization_oauth":
                text = String.format(getString(R.string.sentence_your_account), mCapsuleName);
                mBinding.title.setText(text);
                break;
            case "authorization_account_linking":
                text = String.format(getString(R.string.sentence_your_account_linking),
                        mCapsuleName, mCapsuleName);
                mBinding.title.setText(text);
                break;
            default:
                text = getString(R.string.sps_generic_error);
                mBinding.title.setText(text);
                break;
        }
        playTts(text);
    }

    public final void playTts(String text) {
        // With empty text, or when the view model reports that TTS is not needed, the UI goes
        // straight to RESULT_DONE. A request made while mTtsDisposable is still set is ignored, so
        // a new title never interrupts one that is still being spoken.
        if (!TextUtils.isEmpty(text) && mViewModel.needToPlayTts()) {
            if (mTtsDisposable == null) {
                mTtsDisposable = mViewModel.playTts(text)
                        .filter(ttsState -> ttsState == ServerTtsState.DONE || ttsState == ServerTtsState.STOP)
                        .subscribe(this::handleServerTtsState);
                mCompositeDisposable.add(mTtsDisposable);
            }
        } else {
            Utils.setMainUiState(UiState.RESULT_DONE);
        }
    }

    public final void handleServerTtsState(ServerTtsState state) {
        Utils.setMainUiState(UiState.RESULT_DONE);
    }

    @Override
    public void stopTts() {
        if (mTtsDisposable != null) {
            if (!mTtsDisposable.isDisposed()) {
                mTtsDisposable.dispose();
            }
            // Reset to null so that the next playTts call can subscribe again.
            mTtsDisposable = null;
        }
    }

    public final String emptyOnNull(@Nullable String text) {
        return text == null ? "" : text;
    }
}
