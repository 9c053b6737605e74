/*
 * Implements UiController as the central UI state machine. setCurrentState routes each UiState by
 * its main-state group to a conversation, result or finish handler. Those handlers push the state
 * to the conversation, capsule and message-window controllers and then record it. As
 * ViewLifecycleNotifier it counts created and started views: the first created view binds the CES
 * source and use cases and subscribes to the event streams, and destroying the last one sets
 * FINISH and unbinds. Events from UiStateControllerModel feed back into setCurrentState and
 * AppLaunchViewController. mIsDeepLinkProcessing, maintained by updateCurrentState, mutes
 * vibration while a deep link runs.
 */
package com.samsung.android.bixby.agent.mainui.view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.UiController;
import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.ObjectInjector;
import com.samsung.android.bixby.agent.mainui.data.ErrorEvent;
import com.samsung.android.bixby.agent.mainui.di.MainUiStore;
import com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleViewController;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationViewController;
import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier;
import com.samsung.android.bixby.agent.mainui.view.message.MessageWindowController;
import com.samsung.android.bixby.agent.mainui.viewmodel.UiStateControllerModel;
import com.samsung.android.bixby.agent.util.Vibrator;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BixbyUiStateController implements UiController, ViewLifecycleNotifier {

    public final Context mAppContext;
    /**
     * Created lazily on the first subscribe and kept across unbind and rebind; it is null before
     * the first bind, so every user checks for null.
     */
    public UiStateControllerModel mEventModel;
    public final MessageWindowController mMessageWindowController;
    public final CapsuleViewController mCapsuleViewController;
    public final ConversationViewController mConversationViewController;
    public final AppLaunchViewController mAppLaunchViewController;
    /**
     * Null until the first state is set, so getCurrentState can return null.
     */
    public UiState mCurrentState;

    /**
     * Ensures bind and unbind each run once per transition, even if both are called repeatedly.
     */
    public final AtomicBoolean mIsBound = new AtomicBoolean(false);
    /**
     * clear() rather than dispose() is used on unbind, so the same container accepts new
     * subscriptions on the next bind.
     */
    public final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Counts views created but not yet destroyed; binding follows its first increment and
     * unbinding its return to zero.
     */
    public final AtomicInteger mViewCounter = new AtomicInteger(0);
    /**
     * Counts views started but not yet stopped; errors are ignored while it is zero or below.
     */
    public final AtomicInteger mStartedViewCounter = new AtomicInteger(0);
    public final MainUiStore mMainUiStore;

    public boolean mIsDeepLinkProcessing = false;

    public BixbyUiStateController(@NonNull Context context) {
        mAppContext = context.getApplicationContext();
        mMessageWindowController = MessageWindowController.getInstance();
        mCapsuleViewController = CapsuleViewController.getInstance();
        mConversationViewController = ConversationViewController.getInstance(mAppContext);
        mAppLaunchViewController = new AppLaunchViewController(mAppContext);
        // Registered in the constructor, so lifecycle callbacks can reach this controller as soon
        // as it exists.
        ObjectInjector.getInstance().bind(ViewLifecycleNotifier.class, this);
        mMainUiStore = MainUiStore.getInstance();
    }

    @Override
    public void setCurrentState(@NonNull UiState newState, Bundle bundle) {

        Log.MainUi.i("BixbyUiStateController", "setCurrentState : " + newState);

        // main states: 1 = conversation, 2 = result, 4 = finish
        switch (newState.getMainState()) {
            case 1:
                handleConversationState(newState, bundle);
                break;

            case 2:
                handleResultState(newState, bundle);
                break;

            case 4:
                handleFinishState(newState, bundle);
                break;

            default:
                // Other groups only record the state; no view controller is notified.
                updateCurrentState(newState);
                break;
        }
    }

    public final void handleConversationState(@NonNull UiState newState, Bundle bundle) {
       /*
            Always process in order of ConversationView -> CapsuleView.
            MessageWindow runs independently
        */
        mConversationViewController.setConversationViewState(newState, bundle);
        mCapsuleViewController.setCapsuleViewState(newState, bundle, mAppContext);

        // Runs after the views are updated and is a no-op before the first bind.
        cancelCapsuleFlags();
        updateCurrentState(newState);
    }

    public final void handleResultState(@NonNull UiState newState, Bundle bundle) {
        // Starts true but is ANDed with the capsule result below, so in effect it equals what the
        // capsule controller returns.
        boolean isStateChanged = true;

        switch (newState) {

            case RESULT_PROCESSING:
                cancelCapsuleFlags();
                // Success vibration is muted during deep links; the flag is cleared again only on
                // PREPARE or LISTENING.
                if (!mIsDeepLinkProcessing) {
                    Log.MainUi.i("BixbyUiStateController", "vibrate : success");
                    Vibrator.NORMAL.vibrate();
                }
                break;

            case ERROR:
                if (null != mEventModel) {
                    mEventModel.stopTts();
                }
                break;

            case EDGE_CASE:
                if (ProvisionHelper.isProvisionNeeded()) {
                    // During provisioning an EDGE_CASE returns before any controller is notified,
                    // leaving the current state unchanged.
                    return;
                }
                if (null != mEventModel) {
                    mEventModel.sendEdgeCaseEvent();
                }
                break;

            case RESULT_DONE:
            default:
                break;
        }

        // The current state is recorded only when the capsule controller reports the change. The
        // message window is notified either way.
        boolean isCapsuleStateChanged = mCapsuleViewController.setCapsuleViewState(newState, bundle, mAppContext);
        isStateChanged &= isCapsuleStateChanged;
        mMessageWindowController.setMessageViewState(newState, bundle, mAppContext);

        if (isStateChanged) {
            updateCurrentState(newState);
        }
    }

    public final void handleFinishState(@NonNull UiState newState, Bundle bundle) {
        // A cancel right after PREPARE jumps straight to NONE, with no vibration and no view
        // notified.
        if (newState == UiState.CANCELED && mCurrentState == UiState.PREPARE) {
            mCurrentState = UiState.NONE;
            return;
        }

        if (!mIsDeepLinkProcessing && UiState.CANCELED == newState) {
            Log.MainUi.i("BixbyUiStateController", "vibrate : canceled");
            Vibrator.NORMAL.vibrate();
        }

        /*
            Always process in order of ConversationView -> CapsuleView.
        */
        mConversationViewController.setConversationViewState(newState, bundle);
        mCapsuleViewController.setCapsuleViewState(newState, bundle, mAppContext);

        cancelCapsuleFlags();
        updateCurrentState(newState);
    }

    public final void updateCurrentState(UiState newState) {
        mCurrentState = newState;

        // The deep-link flag is set on DEEPLINK_PROCESSING and cleared on PREPARE or LISTENING;
        // every other state leaves it as is, so it persists through result and finish states.
        switch (newState) {
            case PREPARE:
            case LISTENING:
                mIsDeepLinkProcessing = false;
                break;

            case DEEPLINK_PROCESSING:
                mIsDeepLinkProcessing = true;
                break;

            default:
                break;
        }
    }

    public final void cancelCapsuleFlags() {

        if (null == mEventModel) {
            return;
        }

        mEventModel.resetCapsuleShowFlag();
        mEventModel.resetCapsuleCancelFlag();
    }

    @Override
    public UiState getCurrentState() {
        return mCurrentState;
    }

    @Override
    public void setCurrentState(@NonNull UiState newState) {
        this.setCurrentState(newState, null);
    }

    /**
     * Bind cesService from ViewController
     */
    @Override
    public void notifyViewCreated() {

        // getAndIncrement returns the old count, so only the 0 to 1 step goes on to bind. For
        // example, the first view sees 0 and binds, while a second sees 1 and returns.
        if (mViewCounter.getAndIncrement() > 0) {
            return;
        }

        // bindCesService checks the flag again atomically, so this pre-check only skips the call.
        if (!mIsBound.get()) {
            bindCesService();
        }
    }

    @Override
    public void notifyViewStarted() {
        mStartedViewCounter.incrementAndGet();
    }

    @Override
    public void notifyViewStopped() {
        mStartedViewCounter.decrementAndGet();
    }

    /**
     * Unbind cesService from ViewController
     */
    @Override
    public void notifyViewDestroyed() {
        // Only the step that brings the count to zero or below finishes and unbinds. For example,
        // with two views the first destroy leaves 1 and returns, and the second reaches 0 and
        // unbinds.
        if (mViewCounter.decrementAndGet() > 0) {
            Log.MainUi.i("BixbyUiStateController", "ViewController is still alive");
            return;
        }
        // FINISH is set while the use cases are still bound, before the unbind below.
        setCurrentState(UiState.FINISH);

        unbindCesService();
    }

    public final void bindCesService() {

        // getAndSet returns the previous value; true means another call already bound.
        if (mIsBound.getAndSet(true)) {
            Log.MainUi.i("BixbyUiStateController", "bind already done");
            return;
        }

        Log.MainUi.i("BixbyUiStateController", "bindCesService");
        // The source is bound first, then the use cases, and subscriptions are made last, so
        // streams are subscribed only after their sources are bound.
        mMainUiStore.getCesSource().bind();
        bindUseCasesWithMainUiStore();
        subscribeCesEvents();
    }

    public final void bindUseCasesWithMainUiStore() {
        mMainUiStore.getCapsuleUseCase().bind();
        mMainUiStore.getAppLaunchUseCase().bind();
        mMainUiStore.getTtsUseCase().bind();
        mMainUiStore.getUnderstandingUseCase().bind();
        mMainUiStore.getRendererUseCase().bind();
    }

    public final void unbindCesService() {

        if (!mIsBound.getAndSet(false)) {
            Log.MainUi.i("BixbyUiStateController", "unbind already done");
            return;
        }

        Log.MainUi.i("BixbyUiStateController", "unbindCesService");
        // Subscriptions are dropped before the use cases are unbound, so no handler runs during
        // teardown.
        mDisposable.clear();
        unbindUseCasesWithMainUiStore();
    }

    public final void unbindUseCasesWithMainUiStore() {
        mMainUiStore.getCapsuleUseCase().unbind();
        mMainUiStore.getAppLaunchUseCase().unbind();
        mMainUiStore.getTtsUseCase().unbind();
        mMainUiStore.getUnderstandingUseCase().unbind();
        mMainUiStore.getRendererUseCase().unbind();
        // The source is unbound last, the reverse of the bind order.
        mMainUiStore.getCesSource().unbind();
    }

    public final void subscribeCesEvents() {

        // Created once and reused; later binds only resubscribe to its streams.
        if (null == mEventModel) {
            mEventModel = new UiStateControllerModel(mMainUiStore.getErrorUseCase(), mMainUiStore.getNavigationUseCase(),
                    mMainUiStore.getAppLaunchUseCase(), mMainUiStore.getTtsUseCase(), mMainUiStore.getCapsuleUseCase());
        }

        mDisposable.add(mEventModel.getBixbyErrors()
                .subscribe(this::handleBixbyError));

        mDisposable.add(mEventModel.getCapsuleShowEvents()
                .subscribe(emptyEvent -> setCurrentState(UiState.CAPSULE_VIEW))
        );

        // Subscribed without a consumer, so the stream is kept active but its items are ignored.
        mDisposable.add(mEventModel.getCapsuleCancelRequests()
                .subscribe()
        );

        mDisposable.add(mEventModel.getAppInstallEvents()
                .subscribe(installInfo -> mCapsuleViewController.startAppInstallActivity(mAppContext, installInfo))
        );

        mDisposable.add(mEventModel.getAppLaunchActionRequests()
                .subscribe(appLaunchData -> mAppLaunchViewController.handleAppLaunchEvent(mAppContext, appLaunchData))
        );

        mDisposable.add(mEventModel.getClientFunctionCallActionRequests()
                .subscribe(event -> mAppLaunchViewController.handleClientFunctionCallRequest(mAppContext, event))
        );

        // Move to RESULT_DONE on app launch events.
        mDisposable.add(mEventModel.getAppLaunches()
                .subscribe(emptyEvent -> setCurrentState(UiState.RESULT_DONE))
        );

        mDisposable.add(mEventModel.getCapsuleInfoEvents()
                .subscribe(capsuleInfo -> mAppLaunchViewController.setCapsuleInfo(capsuleInfo))
        );
    }

    public final void handleBixbyError(ErrorEvent errorObj) {
        // Errors arriving while no view is started are dropped entirely.
        if (mStartedViewCounter.get() <= 0) {
            return;
        }

        mMessageWindowController.setErrorState(mAppContext, errorObj);

        // The state is read after the message window has handled the error; vibration fires only
        // if it is ERROR or EDGE_CASE outside a deep link.
        UiState newState = getCurrentState();
        if (!mIsDeepLinkProcessing && (newState == UiState.ERROR || newState == UiState.EDGE_CASE)) {
            Log.MainUi.i("BixbyUiStateController", "vibrate : error");
            Vibrator.ERROR.vibrate();
        }
    }
}
