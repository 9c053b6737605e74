/*
 * Connects the capsule activity to its view model and to system and local broadcasts by
 * subscribing to Rx streams and passing each emission to the activity, to CapsuleBaseUi or to
 * CapsuleContentUi. Subscriptions come in two groups. subscribeFromCreate covers most view-model
 * streams plus the close, language-change and external-intent sources. subscribeFromResume covers
 * the capsule-lock timer stream, the Bixby window visibility broadcast and SIM state changes.
 * Every chain ends in autoDisposable(mActivity), so the activity's AutoDispose scope decides when
 * each subscription ends. No method guards against repeat calls, so each call adds a new set of
 * subscriptions.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import static com.uber.autodispose.AutoDispose.autoDisposable;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.data.TtsState;
import com.samsung.android.bixby.agent.mainui.data.source.ExternalIntentMonitor;
import com.samsung.android.bixby.agent.mainui.rxbinding.RxBroadCastReceiver;
import com.samsung.android.bixby.agent.mainui.rxbinding.RxLocalBroadCastReceiver;
import com.samsung.android.bixby.agent.mainui.type.Empty;
import com.samsung.android.bixby.agent.mainui.util.ActivityUtils;
import com.samsung.android.bixby.agent.mainui.util.RxUtils;
import com.samsung.android.bixby.agent.mainui.view.payment.PaymentGatewayActivity;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * A class for subscribe CapsuleViewModel events.
 */
public class CapsuleEventSubscriber {

    private static final String TAG = "CapsuleEventSubscriber";

    private static final String ACTION_CHANGE_BIXBY_LANGUAGE =
            "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED";
    private static final String ACTION_CLOSE_CAPSULE_ACTIVITY =
            "com.samsung.android.bixby.intent.action.CLOSE_CAPSULE_ACTIVITY";
    private static final String ACTION_BIXBY_SETTINGS_VIEW_STATE_CHANGED =
            "com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED";
    /**
     * Passed as the permission argument when the view-state receiver is registered in
     * getBixbyWindowVisibilityEvents.
     */
    private static final String PERMISSION_RECEIVE_BIXBY_VIEW_STATE =
            "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE";
    private static final String EXTRA_BIXBY_SETTINGS_VIEW_STATE =
            "com.samsung.android.bixby.intent.extra.VIEW_STATE";
    /**
     * Only the extra value 1 counts as visible. Any other value, including a missing extra read as
     * 0, maps to hidden.
     */
    private static final int VIEW_STATE_VISIBLE = 1;

    public final CapsuleActivity mActivity;
    public final CapsuleViewModel mViewModel;
    public final CapsuleBaseUi mCapsuleBaseUi;
    public final CapsuleContentUi mCapsuleContentUi;

    /**
     * Created once per subscriber and reused by every call to
     * registerCheckSimStateChangedReceiver.
     */
    public final SimStateChangedObservable mSimStateChangedObservable = new SimStateChangedObservable();

    public CapsuleEventSubscriber(final CapsuleActivity activity,
                           final CapsuleViewModel viewModel,
                           final CapsuleBaseUi capsuleBaseUi,
                           final CapsuleContentUi capsuleContentUi) {
        mActivity = activity;
        mViewModel = viewModel;
        mCapsuleBaseUi = capsuleBaseUi;
        mCapsuleContentUi = capsuleContentUi;
    }

    /**
     * Order here only sets registration order. Each source is independent and forwards straight to
     * its handler.
     */
    public void subscribeFromCreate() {
        subscribeViewModelEventFromCreate();
        registerCloseCapsuleActivityReceiver();
        registerBixbyLanguageChangedReceiver();
        registerExternalIntent();
    }

    /**
     * Holds the subscriptions tied to the resumed state: capsule-lock timer expiry, window
     * visibility for the lock timer, and SIM changes.
     */
    public void subscribeFromResume() {
        subscribeViewModelEventFromResume();
        registerBixbyWindowBroadcastReceiver();
        registerCheckSimStateChangedReceiver();
    }

    /**
     * Several streams below are subscribed with no consumer, so their upstream work runs but their
     * items are dropped. Only the content-ready stream here supplies an error handler.
     */
    public final void subscribeViewModelEventFromCreate() {
        mViewModel.getInitPages()
                .as(autoDisposable(mActivity))
                .subscribe(c -> mActivity.initPages());

        mViewModel.getAppLaunches()
                .as(autoDisposable(mActivity))
                .subscribe(a -> mActivity.handleOnAppLaunch());

        mViewModel.getAppLaunchActionRequests()
                .as(autoDisposable(mActivity))
                .subscribe(data -> mActivity.handleOnAppLaunchActionRequest(data.getEvent(), data.getState()));

        mViewModel.getMdeNavigateBackEvents()
                .as(autoDisposable(mActivity))
                .subscribe(n -> mActivity.handleOnMdeNavigateBack());

        mViewModel.getCapsuleHideEvents()
                .as(autoDisposable(mActivity))
                .subscribe(e -> mActivity.handleCapsuleHide());

        // The only stream in this group passed through RxUtils.asyncIoToMain before it reaches the
        // activity.
        mViewModel.getLowConfidenceEvents()
                .compose(RxUtils.asyncIoToMain())
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::handleLowConfidence);

        mViewModel.getClientFunctionCallActionRequests()
                .as(autoDisposable(mActivity))
                .subscribe();

        mViewModel.getPendingClientFunctionCalls()
                .as(autoDisposable(mActivity))
                .subscribe();

        mViewModel.getActionCenterItemLists()
                .as(autoDisposable(mActivity))
                .subscribe(mCapsuleBaseUi::handleActions);

        mViewModel.getActionCenterItemUpdateLists()
                .as(autoDisposable(mActivity))
                .subscribe(mCapsuleBaseUi::handleUpdateActions);

        mViewModel.getOptInEvents()
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::handleOptInEvent);

        mViewModel.getDeletePages()
                .as(autoDisposable(mActivity))
                .subscribe();

        mViewModel.getRendererFileLoadedEvents()
                .as(autoDisposable(mActivity))
                .subscribe(rendererFileLoad -> mActivity.handleRendererFileLoadedEvent());

        mViewModel.getRendererContentReadyEvents()
                .as(autoDisposable(mActivity))
                .subscribe(ready -> mActivity.handleContentReady(),
                        throwable -> Log.MainUi.e(TAG,
                                "getRendererContentReadyEvents error : " + throwable.getMessage()));

        // A renderer clear event hides and resets the base UI through CapsuleBaseUi, which ignores
        // repeats while its hidden flag is set.
        mViewModel.getRendererContentClearEvents()
                .as(autoDisposable(mActivity))
                .subscribe(cleared -> mCapsuleBaseUi.handleUnderstandingPanelClear());

        mViewModel.getRendererContentHeightChanges()
                .as(autoDisposable(mActivity))
                .subscribe(mCapsuleContentUi::handleRenderContentHeight);

        mViewModel.getRendererContentScrollChanges()
                .as(autoDisposable(mActivity))
                .subscribe(mCapsuleContentUi::handleRenderContentScroll);

        mViewModel.getRendererTouchEvents()
                .as(autoDisposable(mActivity))
                .subscribe(renderer -> mActivity.handleRendererTouchReceived());

        mViewModel.getWebViewCommands()
                .as(autoDisposable(mActivity))
                .subscribe(mCapsuleContentUi::handleWebViewControlCommand);

        mViewModel.getPromptReceiveEvents()
                .as(autoDisposable(mActivity))
                .subscribe();

        mViewModel.getCapsuleLockEvents()
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::handleCapsuleLockReceived);

        mViewModel.getMicPrepareEvents()
                .doOnNext(prepared -> Log.MainUi.i(TAG, "Mic prepared"))
                .as(autoDisposable(mActivity))
                .subscribe();

        // The log runs when the event arrives. delay then holds it for 700 ms on RxJava's default
        // computation scheduler, so observeOn moves it back to the main thread before the activity
        // is touched. For example, an event at t=0 is logged at once and reaches handleOnAutoMicOn
        // at about t=700 ms.
        mViewModel.getAutoMicOnEvents()
                .doOnNext(millis -> Log.MainUi.i(TAG, "autoMicOn : " + millis))
                .delay(700, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::handleOnAutoMicOn);

        mViewModel.getActionCenterReadyEvents()
                .as(autoDisposable(mActivity))
                .subscribe(c -> mActivity.showActionCenter());

        mViewModel.getSessionTimerExpiredEvents()
                .as(autoDisposable(mActivity))
                .subscribe(c -> mActivity.handleOnSessionTimerExpired());

        mViewModel.getSessionClearEvents()
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::handleOnSessionCleared);

        mViewModel.getAuthorizationPrompts()
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::handleAuthorizationEvent);

        mViewModel.paymentGateway()
                .as(autoDisposable(mActivity))
                .subscribe(notification -> PaymentGatewayActivity.launch(mActivity, notification));

        //set keep screen on.
        mViewModel.getKeepScreenOnEvents()
                .as(autoDisposable(mActivity))
                .subscribe(b -> ActivityUtils.setKeepScreenOn(mActivity, b));

        mViewModel.getAccessibilityTitleEvents()
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::setTitle);

        mViewModel.getTtsStates()
                .as(autoDisposable(mActivity))
                .subscribe(state -> {
                    Log.MainUi.i(TAG, "getTtsState : " + state);

                    // Three outcomes count as the end of TTS: a finished state,
                    // DONE_BEFORE_PLAYING and NOT_RECEIVED. Every other state is only logged.
                    if (state.isFinished()
                            || state == TtsState.DONE_BEFORE_PLAYING
                            || state == TtsState.NOT_RECEIVED) {
                        mActivity.handleTtsFinished();
                    }
                });

        mViewModel.getCancelCapsuleRequests()
                .as(autoDisposable(mActivity))
                .subscribe(r -> {
                    mActivity.finishAndRemoveTask();
                    // Called right after finishAndRemoveTask so the fade-in and fade-out
                    // animations apply to this exit.
                    mActivity.overridePendingTransition(R.anim.capsule_activity_fade_in,
                            R.anim.capsule_activity_fade_out);
                });

        mViewModel.getRefreshIntents()
                .as(autoDisposable(mActivity))
                .subscribe();

        // CapsuleBaseUi records the renderer's forced-hidden choice even while the capsule lock
        // timeout screen is shown, but changes visibility only when it is not.
        mViewModel.getActionCenterVisibilityChanges()
                .as(autoDisposable(mActivity))
                .subscribe(mCapsuleBaseUi::handleActionCenterVisibilityViaRenderer);
    }

    public final void subscribeViewModelEventFromResume() {
        // The only view-model stream subscribed at resume time.
        mViewModel.getCapsuleLockTimerExpiredMessages()
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::handleOnCapsuleLockTimerExpired);
    }

    /**
     * Regist Broadcast Receiver for reception of change in the Bixby language
     */
    public final void registerBixbyLanguageChangedReceiver() {
        // Any language change closes the activity with finish, unlike the cancel and close paths,
        // which use finishAndRemoveTask.
        getBixbyLanguageChangeEvents(mActivity).as(autoDisposable(mActivity))
                .subscribe(b -> mActivity.finish());
    }

    public final void registerExternalIntent() {
        // Errors are logged with the throwable rather than passed on.
        ExternalIntentMonitor.getMonitoredEvents(mActivity)
                .as(autoDisposable(mActivity))
                .subscribe(mActivity::handleMonitoredEvent,
                        e -> Log.MainUi.e(TAG, "Error during observing event", e));
    }

    public final void registerCloseCapsuleActivityReceiver() {
        getCloseCapsuleActivityEvents(mActivity)
                .as(autoDisposable(mActivity))
                .subscribe(intent -> {
                    // When a call punch-out action is playing TTS, the request is ignored so the
                    // speech can finish. Otherwise TTS stops, and the task closes only if no page
                    // is initialized or this is a punch-out. For example, an initialized page with
                    // no punch-out stops TTS but keeps the activity open.
                    if (mViewModel.isCallPunchOutAction()
                            && mViewModel.isTtsPlaying()) {
                        // play tts for CallPunchOutAction
                        Log.MainUi.i(TAG, "play tts for CallPunchOutAction");
                    } else {
                        mViewModel.stopTts();
                        if (!mViewModel.isPageInitialized()
                                || mViewModel.isCallPunchOutAction()) {
                            mActivity.finishAndRemoveTask();
                        }
                    }
                });
    }

    public final void registerBixbyWindowBroadcastReceiver() {
        getBixbyWindowVisibilityEvents(mActivity)
                .as(autoDisposable(mActivity))
                .subscribe(visible -> {
                    // While capsule lock is active, the Bixby window becoming visible stops the
                    // lock timer and hiding it restarts the timer. Without capsule lock, neither
                    // change does anything.
                    if (visible) {
                        if (mViewModel.isCapsuleLock()) {
                            mViewModel.stopCapsuleLockTimer();
                        }
                    } else if (mViewModel.isCapsuleLock()) {
                        mViewModel.startCapsuleLockTimer();
                    }
                });
    }

    public final void registerCheckSimStateChangedReceiver() {
        // Any SIM state emission sets the flag to true. The state value itself is not inspected.
        mSimStateChangedObservable.getSimStates(mActivity)
                .as(autoDisposable(mActivity))
                .subscribe(state -> mActivity.setSimStateChanged(true));
    }

    public final Observable<Empty> getBixbyLanguageChangeEvents(Context context) {
        // Intents are mapped to Empty.INSTANCE because subscribers only need to know that a change
        // happened.
        return RxBroadCastReceiver.create(context, ACTION_CHANGE_BIXBY_LANGUAGE)
                .doOnNext(i -> Log.MainUi.i(TAG, "Bixby language changed"))
                .map(i -> Empty.INSTANCE);
    }

    /**
     * Observe local broadcasts requesting to close the capsule activity.
     *
     * @param context The context
     * @return The observable which emits the received intent.
     */
    public final Observable<Intent> getCloseCapsuleActivityEvents(Context context) {
        return RxLocalBroadCastReceiver.create(context, ACTION_CLOSE_CAPSULE_ACTIVITY);
    }

    public final Observable<Boolean> getBixbyWindowVisibilityEvents(Context context) {
        // The view state is read as an int with 0 as the default, then compared to
        // VIEW_STATE_VISIBLE. A broadcast without the extra therefore emits false.
        return RxBroadCastReceiver.create(context,
                new IntentFilter(ACTION_BIXBY_SETTINGS_VIEW_STATE_CHANGED),
                PERMISSION_RECEIVE_BIXBY_VIEW_STATE, null)
                .map(intent -> intent.getIntExtra(EXTRA_BIXBY_SETTINGS_VIEW_STATE, 0))
                .map(viewState -> viewState == VIEW_STATE_VISIBLE);
    }

}
