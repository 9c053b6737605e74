/*
 * Hosts a capsule result screen on a wearable, with swipe-to-dismiss, rotary input, and a renderer
 * that is either a shared static WebView or a native view container. onCreate may bail out to
 * Bixby main or finish early; otherwise doOnCreate gets the CapsuleViewModel, init builds the
 * binding, renderer wrapper, UI helpers and CapsuleEventSubscriber, and only then are events
 * subscribed. Lifecycle callbacks forward to the view model, and the handle* methods react to
 * renderer, TTS, lock, session and app-launch events. They share flags such as
 * mIsCapsuleLockTimeOut, mIsKeyboardVisible and mAppLaunchEvent, which decide when the capsule
 * lock timer runs, when TTS stops and what back does.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.android.wearable.input.RotaryEncoderHelper;
import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.conversationlogo.LogoStateManager;
import com.samsung.android.bixby.agent.commonui.utils.UiUtils;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.base.BaseActivity;
import com.samsung.android.bixby.agent.mainui.data.AccountLinkState;
import com.samsung.android.bixby.agent.mainui.data.AppLaunchState;
import com.samsung.android.bixby.agent.mainui.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.mainui.data.CapsuleLockEvent;
import com.samsung.android.bixby.agent.mainui.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.mainui.data.PermissionInfo;
import com.samsung.android.bixby.agent.mainui.data.source.ExternalIntentMonitor;
import com.samsung.android.bixby.agent.mainui.databinding.CapsuleActivityBinding;
import com.samsung.android.bixby.agent.mainui.util.ActivityUtils;
import com.samsung.android.bixby.agent.mainui.util.KeyboardVisibilityDetector;
import com.samsung.android.bixby.agent.mainui.util.LocationPopupManager;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItemCreator;
import com.samsung.android.bixby.agent.mainui.view.lifecycle.LifecycleUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.webview.RendererViewWrapper;
import com.samsung.android.bixby.agent.mainui.webview.WebViewWrapper;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;

public class CapsuleActivity extends BaseActivity {

    private static final String TAG = "CapsuleActivity";

    /**
     * Bound to the main looper, so posted work (fragment swaps, soft input mode, speech-complete
     * callbacks) runs on the UI thread after the current call returns.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Read once per instance at construction; init uses it to choose the native container or the
     * shared WebView, and it never changes for this instance.
     */
    public final boolean mNativeRendererEnable = new BixbyConfigPreferences().getNativeRendererEnable();
    /**
     * Static so one inflated WebView outlives each activity instance and is reattached by the next
     * one; it is inflated with the application context rather than this activity.
     */
    public static WebView sWebView;
    public CapsuleContentUi mCapsuleContentUi;
    public CapsuleBaseUi mCapsuleBaseUi;
    public CapsuleViewController mCapsuleViewController;
    public CapsuleActivityBinding mBinding;
    public CapsuleViewModel mViewModel;
    public CapsuleEventSubscriber mEventSubscriber;
    public WebViewWrapper mWebViewWrapper;
    public LocationPopupManager mLocationPopupManager;
    /**
     * True from handleOnAppLaunchActionRequest until handleOnAppLaunch or a successful
     * cancelAppLaunchAction; while true, auto mic start and TTS stop on leave are skipped.
     */
    public boolean mIsAppLaunch;
    public AppLaunchEvent mAppLaunchEvent;
    /**
     * Set and cleared inside posted runnables, so it changes only after the show or hide call has
     * returned and the handler has run.
     */
    public boolean mIsCapsuleLockTimeOut;
    /**
     * Holds a deferred finishAndGoToVoiceMain when the session expires while the activity is not
     * started; onStart runs it, and onNewIntent, onDestroy and clearSessionTimerExpiredRunnable
     * drop it.
     */
    public Runnable mSessionTimerExpiredRunnable;
    /**
     * Set on every activity result and reset in onPause.
     */
    public boolean mNeedToInitializeLayer;
    /**
     * Set when a finished session closes this screen; onDestroy then skips stopping TTS and passes
     * it to onUiDestroy.
     */
    public boolean mIsDestroyedByStartRecording = false;
    public boolean mChangeSimState;
    public boolean mIsAccountLinking;
    /**
     * Last seen orientation, compared in onConfigurationChanged to tell a rotation from other
     * configuration changes.
     */
    public int mOrientation;
    public boolean mIsKeyboardVisible = false;
    /**
     * Raised by onNewIntent and lowered by the next handleContentReady.
     */
    public boolean mIsScreenReadyToChange;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.MainUi.i(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);

        // The null checks cover configuration changes arriving after onCreate returned early. Only
        // a changed orientation re-lays the content; any other change with the same orientation
        // resizes the action center instead.
        if (mViewModel != null && mCapsuleContentUi != null) {
            if (mOrientation != newConfig.orientation) {
                mOrientation = newConfig.orientation;
                mCapsuleContentUi.setCapsuleContentOrientation(mOrientation);
            } else {
                mCapsuleBaseUi.resizeActionCenterView();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.MainUi.i(TAG, "onCreate()");
        Log.verificationLog("onCreate");

        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);

        // Tests the FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY bit with a mask; returning here leaves
        // mViewModel null, which is why later callbacks such as onDestroy and dispatchTouchEvent
        // check it.
        if (ProvisionHelper.isProvisionNeeded()
                || (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0)) {
            // When provisioning is needed or the activity is launched from history, go back to Bixby main
            finishAndGoToVoiceMain();
            return;
        }

        // A canceled main UI state means the result is no longer wanted, so the activity closes
        // without building any views.
        if (Utils.getMainUiState() == UiState.CANCELED) {
            finish();
            return;
        }

        // doOnCreate returns false only when init threw, after the error message has been shown.
        if (!doOnCreate()) {
            finish();
        }
    }

    @MainThread
    public final boolean doOnCreate() {
        LifecycleUtils.notifyViewCreated();
        mViewModel = CapsuleActivityHelper.getCapsuleViewModel(this);
        // The back callback passes false, so a back request from the view model ends in
        // finishAffinity rather than finishAndRemoveTask.
        mViewModel.onUiCreate(() -> processBackPressed(false));
        mViewModel.clearUnderstandingData();
        mOrientation = getResources().getConfiguration().orientation;

        try {
            init();
        } catch (Exception e) {
            handleExceptionDuringInit(e);
            return false;
        }

        mEventSubscriber.subscribeFromCreate();
        mViewModel.handleExternalLaunchRequest(getIntent());
        return true;
    }

    /**
     * The message text picks the user message: an exception whose message contains
     * "android.webkit.WebView" shows webview_on_update; any other message, or a null one, shows
     * unknown_error.
     */
    public final void handleExceptionDuringInit(@NonNull Exception e) {
        Log.MainUi.i(TAG, "handleExceptionDuringInit : " + e.getMessage());
        String errorMessage = getString(R.string.unknown_error);
        if (e.getMessage() != null && e.getMessage().contains("android.webkit.WebView")) {
            errorMessage = getString(R.string.webview_on_update);
        }
        Utils.showEdgeCaseMessage(errorMessage);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.MainUi.i(TAG, "onStart()");
        LifecycleUtils.notifyViewStarted();
        mViewModel.onUiStart();

        // Replays a session expiry that happened while stopped, which starts Bixby main and
        // finishes this activity.
        if (mSessionTimerExpiredRunnable != null) {
            mSessionTimerExpiredRunnable.run();
        }

        setSoftInputModeToAdjustResize();

        // If the renderer is not loaded yet, handleRendererFileLoadedEvent reports readiness
        // later, once the lifecycle is at least STARTED.
        if (mWebViewWrapper.isRendererLoaded()) {
            mViewModel.onUiReady();
        } else {
            Log.MainUi.i(TAG, "renderer file is not loaded yet");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.MainUi.i(TAG, "onResume()");
        Log.verificationLog("onResume");
        // Restores the layout that handleLowConfidence made invisible before launching the
        // low-confidence screen.
        mBinding.mainLayout.setVisibility(View.VISIBLE);
        CommonUtils.applyBixbyLocale(this);
        mViewModel.onUiResume(mIsKeyboardVisible);
        Log.verificationLog("Executed");
        LogoStateManager.getInstance().setStandby(true);
        mEventSubscriber.subscribeFromResume();
    }

    @MainThread
    public final void init() {
        // setContentView must come before anything that reads mBinding or looks up
        // R.id.capsule_content.
        mBinding = DataBindingUtil.setContentView(this, R.layout.capsule_activity);
        mBinding.swipeDismissFrameLayout.addCallback(new SwipeDismissFrameLayout.Callback() {
            @Override
            public void onDismissed(@NonNull SwipeDismissFrameLayout layout) {
                super.onDismissed(layout);
                onBackPressed();
            }
        });

        if (!mNativeRendererEnable) {
            // initialize web view
            Log.MainUi.i(TAG, "Initializing Renderer WebView: reuse = " + (sWebView != null));
            if (sWebView == null) {
                sWebView = (WebView) LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.webview_layout, null);
            }
            // A view can have only one parent, and the static WebView may still be attached to a
            // previous instance's layout, so it is detached before being added here.
            if (sWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) sWebView.getParent()).removeView(sWebView);
            }
            ((FrameLayout) findViewById(R.id.capsule_content)).addView(sWebView, 0);
        }

        // Both renderer paths sit behind the WebViewWrapper type, so the rest of the class calls
        // the same methods either way.
        mWebViewWrapper = mNativeRendererEnable ? new RendererViewWrapper(mBinding.nativeViewContainer) : new WebViewWrapper(sWebView);
        mCapsuleContentUi = new CapsuleContentUi(this, mBinding, mWebViewWrapper, mViewModel);
        mLocationPopupManager = new LocationPopupManager(this, mViewModel::getGeoLocationProvider);
        mCapsuleBaseUi = new CapsuleBaseUi(this, mBinding, mViewModel);
        mViewModel.setWebViewWrapper(mWebViewWrapper);

        initViewControllers();
        initKeyboardVisibilityDetector();

        mEventSubscriber = new CapsuleEventSubscriber(this, mViewModel, mCapsuleBaseUi, mCapsuleContentUi);
        mBinding.mainLayout.setAlpha(1.0f);
        mBinding.mainLayout.requestFocus();
        // Rotary input moves the renderer cursor
        mBinding.mainLayout.setOnGenericMotionListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_SCROLL && RotaryEncoderHelper.isFromRotaryEncoder(event)) {
                final float scrollFactor = RotaryEncoderHelper.getScaledScrollFactor(CapsuleActivity.this);
                // The axis value is negated and scaled; for example an axis value of 1.0 with a
                // scroll factor of 64 gives scrollY -64, which Math.round passes as -64 to the
                // cursor action.
                float scrollY = -RotaryEncoderHelper.getRotaryAxisValue(event) * scrollFactor;
                mWebViewWrapper.setRendererCursorAction(Math.round(scrollY));
                // Only rotary scroll events are consumed; other generic motion events return false
                // and keep their default handling.
                return true;
            }
            return false;
        });
    }

    public final void initViewControllers() {
        // The controller is shared and keeps a reference to this activity until onDestroy clears
        // it.
        mCapsuleViewController = CapsuleViewController.getInstance();
        mCapsuleViewController.setActivityInstance(this);
    }

    public void initPages() {
        // The base UI is initialized before the content UI.
        mCapsuleBaseUi.init();
        mCapsuleContentUi.init();
        Log.MainUi.i(TAG, "initPages()");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down and move pause the capsule lock timer while the user touches the screen; up
        // restarts it, unless the timeout screen is already shown or the keyboard is up. The event
        // is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (mViewModel != null && mViewModel.isCapsuleLock() && !mIsCapsuleLockTimeOut) {
                mViewModel.stopCapsuleLockTimer();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (mViewModel != null && mViewModel.isCapsuleLock() && !mIsCapsuleLockTimeOut && !mIsKeyboardVisible) {
                mViewModel.startCapsuleLockTimer();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void initKeyboardVisibilityDetector() {
        // Keeps mIsKeyboardVisible in step with the soft keyboard: showing it stops the lock
        // timer, and hiding it restarts the timer only when the capsule lock is on.
        final KeyboardVisibilityDetector detector = new KeyboardVisibilityDetector(this, isVisible -> {
            mIsKeyboardVisible = isVisible;
            mViewModel.setKeyboardVisiblity(isVisible);
            if (isVisible) {
                mViewModel.stopCapsuleLockTimer();
            } else if (mViewModel.isCapsuleLock()) {
                mViewModel.startCapsuleLockTimer();
            }
        });
        // Registered as a lifecycle observer of this activity.
        this.getLifecycle().addObserver(detector);
    }

    public boolean isKeyboardVisible() {
        return mIsKeyboardVisible;
    }

    public final void hideKeyboard(@Nullable View view) {
        // Does nothing when no view is given or the input method service is unavailable.
        if (view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        Log.MainUi.i(TAG, "onPause()");
        mViewModel.onUiPause();
        mIsAccountLinking = false;

        LogoStateManager.getInstance().setStandby(false);
        // Clears the flag that onActivityResult raises, so it is false again after each pause.
        if (mNeedToInitializeLayer) {
            mNeedToInitializeLayer = false;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.MainUi.i(TAG, "onStop()");

        LifecycleUtils.notifyViewStopped();
        mViewModel.onUiStop();
        mLocationPopupManager.removeGeoLocationHandlerCallback();

        ActivityUtils.setKeepScreenOn(this, false);

        // A pending app launch is cancelled on stop unless this activity started another one,
        // which would also stop it.
        if (!mViewModel.isNewActivityStarted()) {
            cancelAppLaunchAction();
        }

        stopTts();

        super.onStop();
    }

    public final void stopTts() {
        // TTS stops on a SIM state change, on leaving for a started activity except during a
        // configuration change, or when the screen is off.
        if (mChangeSimState || (mViewModel.isNewActivityStarted() && !isChangingConfigurations()) || Utils.isScreenOff(this)) {
            mViewModel.stopTts();
        }
    }

    @Override
    public void onDestroy() {
        Log.MainUi.i(TAG, "onDestroy()");
        mSessionTimerExpiredRunnable = null;

        if (mCapsuleViewController != null) {
            mCapsuleViewController.clearActivityInstance();
        }

        if (mViewModel != null) {
            // TTS is stopped only on a real teardown: not a configuration change, not a hand-off
            // to a started activity, and not a close caused by a session ending.
            if (!isChangingConfigurations() && !mViewModel.isNewActivityStarted() && !mIsDestroyedByStartRecording) {
                mViewModel.stopTts();
            }
            mViewModel.onUiDestroy(true, isChangingConfigurations(), mIsDestroyedByStartRecording);
            LifecycleUtils.notifyViewDestroyed();
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        Log.MainUi.i(TAG, "onNewIntent()");
        super.onNewIntent(intent);
        // A new intent discards any deferred session-expiry finish, so onStart will not close the
        // screen meant for the new request.
        mSessionTimerExpiredRunnable = null;
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);
        mViewModel.onNewIntent();
        mBinding.mainLayout.setAlpha(1.0f);

        mViewModel.handleExternalLaunchRequest(intent);

        mIsScreenReadyToChange = true;

        // Readiness is reported at once only if the renderer is already loaded; otherwise the
        // renderer-loaded event reports it.
        if (mWebViewWrapper.isRendererLoaded()) {
            mViewModel.onUiReady();
        }
    }

    @Override
    public void onUserLeaveHint() {
        Log.MainUi.i(TAG, "onUserLeaveHint()");
        super.onUserLeaveHint();
        // Leaving with the home key stops TTS, unless the leave comes from an activity this screen
        // started or from an app launch.
        if (mViewModel != null && !mViewModel.isNewActivityStarted() && !mIsAppLaunch) {
            mViewModel.stopTts();
        }
    }

    @Override
    public void onBackPressed() {
        Log.MainUi.i(TAG, "onBackPressed()");
        processBackPressed(true);
    }

    public final void processBackPressed(boolean removeTask) {
        Log.MainUi.d(TAG, "processBackPressed: " + removeTask);

        // Pending geo-location callbacks are dropped and the renderer is told about the back key
        // before deciding what back does.
        mLocationPopupManager.removeGeoLocationHandlerCallback();
        mWebViewWrapper.backKeyPressed();

        // A pending app launch that can be cancelled consumes the back press.
        if (cancelAppLaunchAction()) {
            return;
        }

        // While the lock timeout screen is shown, back restarts the timer and removes that screen
        // instead of leaving the capsule. The history is popped only if the lock is still on after
        // the view model handles resultLockBackPressed.
        if (mIsCapsuleLockTimeOut) {
            mViewModel.startCapsuleLockTimer();

            hideCapsuleLockTimeOutFragment();
            if (mViewModel.resultLockBackPressed()) {
                mViewModel.setCapsuleLockEnabled(mViewModel.isCapsuleLock());
            }

            if (mViewModel.isCapsuleLock()) {
                mViewModel.popHistory();
            }
            return;
        }
        navigateBack(removeTask);
    }

    public final void navigateBack(boolean removeTask) {
        // The view model gets the first chance to handle back; only when it declines is TTS
        // stopped and the activity finished. removeTask is true for the system back and the swipe
        // dismiss, and false for view model and MDE requests.
        if (!mViewModel.onUiBackPressed()) {
            mViewModel.stopTts();
            if (removeTask) {
                finishAndRemoveTask();
            } else {
                finishAffinity();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Raised before the helper runs; onPause resets it.
        mNeedToInitializeLayer = true;
        CapsuleActivityHelper.handleOnActivityResult(this, requestCode, resultCode, data, mViewModel, mLocationPopupManager);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (mViewModel != null) {
            // Marks a new activity as started before launching it, so onStop, onDestroy and
            // onUserLeaveHint treat the stop as a hand-off. If no activity matches, the failure is
            // only logged and the mark stays set.
            mViewModel.setNewActivityStarted();
        }

        Log.MainUi.i(TAG, "startActivityForResult");
        try {
            super.startActivityForResult(intent, requestCode, options);
        } catch (ActivityNotFoundException ex) {
            Log.MainUi.e(TAG, "Fail to start activity [" + intent.toString() + "]");
        }
    }

    public ActionCenterItemCreator.ActionCenterBehavior createActionCenterBehavior() {
        // Bundles view model and renderer callbacks, together with this activity's app-launch
        // cancel, for action center items to invoke.
        return new ActionCenterItemCreator.ActionCenterBehavior(mViewModel::stopTts, mViewModel::trackEvent,
                this::cancelAppLaunchAction, mViewModel::submitIntentRequest, mWebViewWrapper::selectAction);
    }

    public void showCapsuleLockTimeOutFragment(String lockString) {
        Log.MainUi.i(TAG, "showCapsuleLockTimeOutFragment");
        // Posted so the fragment swap runs on the main thread. addToBackStack lets
        // hideCapsuleLockTimeOutFragment remove it with popBackStack, and commitAllowingStateLoss
        // lets the commit go through after the instance state has been saved.
        mHandler.post(() -> {
            final CapsuleLockTimeOutFragment fragment = new CapsuleLockTimeOutFragment(lockString);
            final FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.capsule_content, fragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();

            // Set only once the fragment replace has been committed, when the posted runnable
            // runs.
            mIsCapsuleLockTimeOut = true;
            mCapsuleBaseUi.setActionCenterVisible(false);
        });
    }

    public void hideCapsuleLockTimeOutFragment() {
        Log.MainUi.i(TAG, "hideCapsuleLockTimeOutFragment");
        mHandler.post(() -> {
            // Pops the top back stack entry, which is the timeout fragment added by
            // showCapsuleLockTimeOutFragment when it is on top.
            getSupportFragmentManager().popBackStack();
            mIsCapsuleLockTimeOut = false;
            mCapsuleBaseUi.setActionCenterVisible(true);
        });
    }

    public void handleOptInEvent(PermissionInfo permissions) {
        Log.MainUi.i(TAG, "handleSystemPermissionPromptReceived");
        CapsuleActivityHelper.launchOptInActivity(this, permissions);
    }

    public void handleAuthorizationEvent(AuthorizationEvent authorizationEvent) {
        // An event with a URL always opens the authorization activity, whatever its account link
        // state.
        if (authorizationEvent.getUrl() != null) {
            CapsuleActivityHelper.launchAuthorizationActivity(this, authorizationEvent);
            return;
        }

        // STARTED marks linking in progress, so handleContentReady leaves the main UI state alone.
        // COMPLETED and ERROR clear the mark, and ERROR also hides the conversation view and opens
        // the authorization activity.
        if (authorizationEvent.getAccountLinkState() == AccountLinkState.STARTED) {
            mIsAccountLinking = true;
            mViewModel.checkAccountLinkingStatus(this);
        } else if (authorizationEvent.getAccountLinkState() == AccountLinkState.COMPLETED) {
            mIsAccountLinking = false;
        } else if (authorizationEvent.getAccountLinkState() == AccountLinkState.ERROR) {
            mIsAccountLinking = false;
            Utils.hideConversationView(this);
            CapsuleActivityHelper.launchAuthorizationActivity(this, authorizationEvent);
        }
    }

    public void handleRendererFileLoadedEvent() {
        Log.MainUi.i(TAG, "handleRendererFileLoadedEvent : " + getLifecycle().getCurrentState());
        // Readiness is reported only when STARTED or RESUMED; if the load finishes earlier,
        // onStart finds the renderer loaded and reports it then.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mViewModel.onUiReady();
        }
    }

    public void handleContentReady() {
        Log.MainUi.i(TAG, "handleContentReady");

        if (Utils.getMainUiState() == UiState.CANCELED) {
            Log.MainUi.i(TAG, "Do not need to handleContentReady since UiState.CANCELED");
            return;
        }

        if (mIsScreenReadyToChange) {
            mIsScreenReadyToChange = false;
        }

        // RESULT_PROCESSING is set only when neither account linking nor a started activity is in
        // progress.
        if (!mIsAccountLinking && !mViewModel.isNewActivityStarted()) {
            Utils.setMainUiState(UiState.RESULT_PROCESSING);
        }

        // New content replaces any lock timeout state before all panels are shown.
        mIsCapsuleLockTimeOut = false;
        showCapsuleContentAll();
        mViewModel.setNullRequestIdForMessage();
    }

    public void showCapsuleContentAll() {
        mBinding.swipeDismissFrameLayout.setAlpha(1.0f);
        mCapsuleBaseUi.showAll();
        mWebViewWrapper.showAll();
        mCapsuleContentUi.showAll();

        // A call punch-out gets a cancel button in the action center, created by
        // createCallCancelButton.
        if (mViewModel.isCallPunchOutAction()) {
            createCallCancelButton();
        }
    }

    public final void setSoftInputModeToAdjustResize() {
        // Posted so the soft input mode is applied on the main thread after onStart returns.
        mHandler.post(() -> {
            ActivityUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mViewModel.setNullRequestIdForMessage();
        });
    }

    public void handleRendererTouchReceived() {
        // Any touch on the rendered result marks it done, hides the input panel, stops TTS and
        // cancels a pending app launch.
        Utils.setMainUiState(UiState.RESULT_DONE);
        mCapsuleBaseUi.hideInputPanel();
        mViewModel.stopTts();
        cancelAppLaunchAction();
    }

    public final void finishAndGoToVoiceMain() {
        UiUtils.startBixbyMain(this);
        finish();
    }

    public void handleOnAppLaunch() {
        Log.MainUi.i(TAG, "handleOnAppLaunch");
        mAppLaunchEvent = null;
        mIsAppLaunch = false;
    }

    public void handleOnAppLaunchActionRequest(AppLaunchEvent event, AppLaunchState appLaunchState) {
        Log.MainUi.i(TAG, "handleOnAppLaunchActionRequest:" + appLaunchState);
        mAppLaunchEvent = event;
        // The event is kept even when it has no content, but cancelAppLaunchAction acts only when
        // its content is available.
        mIsAppLaunch = true;

        // After punch-out TTS the result counts as done.
        if (appLaunchState == AppLaunchState.POST_PUNCH_OUT_TTS) {
            Utils.setMainUiState(UiState.RESULT_DONE);
        }

        if (mAppLaunchEvent != null && mAppLaunchEvent.isCallPunchOutAction()) {
            CapsuleActivityHelper.sendScreenLog("punchout");
        }
    }

    public final void createCallCancelButton() {
        mCapsuleBaseUi.setActionCenterVisible(true);
        // The cancel button reuses cancelAppLaunchAction, the same path as back.
        mBinding.actionCenter.createCallCancelButton(this::cancelAppLaunchAction);
        mBinding.actionCenter.startActionCenterContentShowAnimation();
    }

    public void handleCapsuleLockReceived(CapsuleLockEvent event) {
        mViewModel.setCapsuleLockEnabled(event.isEnabled());
    }

    public void handleCapsuleHide() {
        // Without an MDE link this event is ignored; with one, the link is released, the UI is
        // marked canceled and the screen closes.
        if (!mViewModel.isMdeLinked()) {
            return;
        }

        Log.MainUi.i(TAG, "handleCapsuleHide()");
        mViewModel.submitMdeUnlinkRequest();
        Utils.setMainUiState(UiState.CANCELED);
        Utils.hideConversationView(this);
        finish();
    }

    public void handleLowConfidence(LowConfidenceInfo lowConf) {
        Log.MainUi.i(TAG, "handleLowConfidence");
        // Hidden while the low-confidence activity is shown; onResume makes it visible again.
        mBinding.mainLayout.setVisibility(View.INVISIBLE);
        CapsuleActivityHelper.launchLowConfidenceActivity(this, lowConf);
    }

    public void handleOnSessionTimerExpired() {
        Log.MainUi.i(TAG, "handleOnSessionTimerExpired");

        // Finishes at once only when started; otherwise the finish is stored and replayed by
        // onStart.
        if (ActivityUtils.isStarted(this)) {
            mSessionTimerExpiredRunnable = null;
            finishAndGoToVoiceMain();
        } else {
            mSessionTimerExpiredRunnable = this::finishAndGoToVoiceMain;
        }
    }

    public void handleOnSessionCleared(boolean isSessionEnded) {
        Log.MainUi.i(TAG, "handleOnSessionCleared : " + isSessionEnded);
        if (isSessionEnded) {
            // Marks the finish as session-driven so onDestroy does not stop TTS.
            mIsDestroyedByStartRecording = true;
            finish();
        }
    }

    public void clearSessionTimerExpiredRunnable() {
        mSessionTimerExpiredRunnable = null;
    }

    public void handleOnMdeNavigateBack() {
        navigateBack(false);
    }

    public void handleOnCapsuleLockTimerExpired(String message) {
        Log.MainUi.i(TAG, "handleOnCapsuleLockTimerExpired");
        mViewModel.setCapsuleLockEnabled(false);
        // The keyboard is hidden through sWebView's window token; when sWebView is null,
        // hideKeyboard returns without acting.
        hideKeyboard(sWebView);
        showCapsuleLockTimeOutFragment(message);
    }

    public boolean cancelAppLaunchAction() {
        // Returns false with no state change when there is no event, the event has no content, or
        // the view model refuses to cancel. Only a successful cancel clears the launch state and
        // marks the result done.
        if (mAppLaunchEvent == null || !mAppLaunchEvent.isContentAvailable()) {
            Log.MainUi.i(TAG, "No AppLaunchEvent for CapsuleView. Ignored.");
            return false;
        }

        if (!mViewModel.cancelAppLaunchAction()) {
            return false;
        }

        mIsAppLaunch = false;
        mAppLaunchEvent = null;
        Utils.setMainUiState(UiState.RESULT_DONE);
        return true;
    }

    public void handleMonitoredEvent(ExternalIntentMonitor.Event event) {
        // System dialog events also release an MDE link; every monitored event stops TTS and
        // cancels a pending app launch.
        if (ExternalIntentMonitor.isSystemDialogEvent(event) && mViewModel.isMdeLinked()) {
            mViewModel.submitMdeUnlinkRequest();
        }
        mViewModel.stopTts();
        cancelAppLaunchAction();
    }

    public void handleTtsFinished() {
        Log.MainUi.i(TAG, "handleTtsFinished()");
        // The result is marked done only when no refresh is pending, no punch-out with content is
        // waiting, and server TTS is not playing.
        if (!mViewModel.isRefreshResult() && !isContentAvailablePunchOutTts() && !mViewModel.isServerTtsPlaying()) {
            mViewModel.clearRefreshIntent();
            Utils.setMainUiState(UiState.RESULT_DONE);
        }

        // Posted so the renderer learns of the finished speech on the main thread.
        mHandler.post(mWebViewWrapper::onDialogSpeechComplete);

        // The screen log is sent only while this screen is not handing off to an activity it
        // started.
        if (!mViewModel.isNewActivityStarted()) {
            CapsuleActivityHelper.sendScreenLog("Capsuleview");
        }
    }

    public void showActionCenter() {
        Log.MainUi.i(TAG, "showActionCenter()");
        mCapsuleBaseUi.showActionCenterView();
    }

    public final boolean isContentAvailablePunchOutTts() {
        return mAppLaunchEvent != null && mAppLaunchEvent.isContentAvailable();
    }

    public void handleOnAutoMicOn(long autoStartTime) {
        LogLatency.writeLog(TAG, "auto_mic_on");

        // Endpoint detection is started only when no app launch is pending and the keyboard is
        // hidden.
        if (!mIsAppLaunch && !mIsKeyboardVisible) {
            Utils.onEpdStart(this, true, autoStartTime, -1);
        }
    }

    public void setSimStateChanged(boolean changeSimState) {
        mChangeSimState = changeSimState;
    }

    public boolean isCapsuleLockTimeOutFragmentShown() {
        return mIsCapsuleLockTimeOut;
    }
}
