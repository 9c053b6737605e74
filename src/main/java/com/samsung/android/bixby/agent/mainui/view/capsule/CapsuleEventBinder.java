/*
 * Connects each stream from CapsuleViewModel and from the cover controller to a CapsuleController
 * method or a small local handler, all inside bind. Every subscription is tied to the BixbyWindow
 * through AutoDispose, so disposal follows that window rather than this object. Only the
 * low-confidence, capsule-text and capsule-started streams are moved to the main thread here. The
 * rest run their consumers on whatever thread the source emits on. Nothing guards against a second
 * bind call, which would add a second full set of subscriptions.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;

import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Lifecycle-scoped reactive bindings from {@link CapsuleViewModel} and the cover controller
 * to {@link CapsuleController}.
 */
public class CapsuleEventBinder {

    private final BixbyWindow window;
    private final CapsuleController controller;
    private final CapsuleViewModel viewModel;
    private final Context context;

    public CapsuleEventBinder(BixbyWindow window, CapsuleController controller,
                              CapsuleViewModel viewModel, Context context) {
        this.window = window;
        this.controller = controller;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Sets up all reactive bindings.
     */
    public void bind() {
        // Every stream below passes through as(AutoDispose.autoDisposable(window)) before
        // subscribing. Keep that step on new bindings so they follow the window the same way.
        viewModel.observeRendererEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onRelayClosed);

        // Only false values pass, so onPanelVisibilityOn runs when the renderer reports it is not
        // shown. True values from this stream are dropped.
        viewModel.observeRendererShown()
                .filter(visible -> !visible)
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onPanelVisibilityOn);

        // Only true values from the conversation-ready stream reach onPanelVisibilityOff. Both
        // this handler and onPanelVisibilityOn just call refreshCapsuleState, so either filtered
        // value has the same effect.
        viewModel.observeConversationReady()
                .filter(visible -> visible)
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onPanelVisibilityOff);

        viewModel.observeResultUpdates()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::setAppLaunchCapsuleInfo);

        viewModel.observeResults()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::applyExecutionScope);

        viewModel.observeClearedActions()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::handleActions);

        viewModel.observeResponseState()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::setActionCenterShown);

        viewModel.observeTtsPending()
                .as(AutoDispose.autoDisposable(window))
                .subscribe();

        viewModel.observeAppInstalls()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::handleAppInstallEvent);

        // Switched to the main thread before handleLowConfidence runs; most other streams in this
        // method are not.
        viewModel.observeLowConfidence()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::handleLowConfidence);

        viewModel.observeBundles()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::handleLightboxLaunch);

        viewModel.observeLockEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onConversationEvent);

        viewModel.observeRendererState()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::handleSessionCleared);

        viewModel.observePunchOutEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::handleAppLaunchData);

        viewModel.observeCapsuleEntries()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::handleClientFunctionCallRequest);

        viewModel.observeAppLaunchEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::handleAppLaunchDone);

        // These two streams come from the instance returned by CoverWindowController.getInstance
        // for the stored context, not from the view model. Conversation events close the capsule
        // with its renderer, and state events go to onCoverStateChanged.
        CoverWindowController.getInstance(context)
                .getConversationEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(this::onCoverEvent);

        CoverWindowController.getInstance(context)
                .getStateEvents()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::onCoverStateChanged);

        // The playback state value is ignored. Every emission just asks the controller to restart
        // the lock if needed.
        viewModel.observePlaybackState()
                .as(AutoDispose.autoDisposable(window))
                .subscribe(state -> controller.restartLockIfNeeded());

        // Each capsule text value is delivered on the main thread and passed to
        // onLockTimerExpired.
        viewModel.observeCapsuleText()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(window))
                .subscribe(controller::onLockTimerExpired);

        viewModel.observeCapsuleStarted()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(window))
                .subscribe();
    }

    /**
     * The payload is unused, so any renderer event ends the controller's session.
     * CapsuleUiEventSubscriber also subscribes to observeRendererEvents and collapses the window
     * on the same events.
     */
    private void onRelayClosed(ConversationSingleton event) {
        controller.endSession();
    }

    private void onPanelVisibilityOn(Boolean visible) {
        controller.refreshCapsuleState();
    }

    private void onPanelVisibilityOff(Boolean visible) {
        controller.refreshCapsuleState();
    }

    /**
     * The lock data's enabled flag is copied into the view model's lock-paused flag.
     */
    private void onConversationEvent(CapsuleLockData lock) {
        viewModel.setLockPaused(lock.isEnabled());
    }

    /**
     * The payload is unused, so any cover conversation event closes the capsule together with its
     * renderer.
     */
    private void onCoverEvent(ConversationSingleton bixbyVoiceActionResultsModel) {
        controller.closeCapsuleWithRenderer();
    }
}
