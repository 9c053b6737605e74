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
        // Every stream below passes through g(e_2.a(window)) before subscribing. Keep that step on
        // new bindings so they follow the window the same way.
        viewModel.observeTimerEvents()
                .g(AutoDispose.a(window))
                .b(this::onRelayClosed);

        // The lambda here passes !visible and the one below passes visible. Both handlers ignore
        // their argument and only call refreshVisibility.
        viewModel.observeInputPanelVisibility()
                .P(visible -> !visible)
                .g(AutoDispose.a(window))
                .b(this::onPanelVisibilityOn);

        viewModel.observeSpeechActive()
                .P(visible -> visible)
                .g(AutoDispose.a(window))
                .b(this::onPanelVisibilityOff);

        viewModel.observeResultUpdates()
                .g(AutoDispose.a(window))
                .b(controller::handleResultUpdate);

        viewModel.observeResults()
                .g(AutoDispose.a(window))
                .b(controller::handleResults);

        viewModel.observeClearedActions()
                .g(AutoDispose.a(window))
                .b(controller::handleClearedActions);

        viewModel.observeResponseState()
                .g(AutoDispose.a(window))
                .b(controller::handleResponseState);

        // Subscribed with e() and no handler, so the values are not used here.
        viewModel.observeTtsPending()
                .g(AutoDispose.a(window))
                .e();

        viewModel.observeAppInstalls()
                .g(AutoDispose.a(window))
                .b(controller::handleAppInstall);

        // Low confidence, capsule text and capsule started are the only streams that pass through
        // r0(a.c()) before g.
        viewModel.observeLowConfidence()
                .observeOn(AndroidSchedulers.mainThread())
                .g(AutoDispose.a(window))
                .b(controller::handleLowConfidence);

        viewModel.observeBundles()
                .g(AutoDispose.a(window))
                .b(controller::handleBundle);

        // Lock events only copy lock.isEnabled() into the view model's paused flag.
        viewModel.observeLockEvents()
                .g(AutoDispose.a(window))
                .b(this::onConversationEvent);

        viewModel.observeRendererState()
                .g(AutoDispose.a(window))
                .b(controller::handleRendererState);

        viewModel.observePunchOutEvents()
                .g(AutoDispose.a(window))
                .b(controller::handlePunchOut);

        viewModel.observeCapsuleEntries()
                .g(AutoDispose.a(window))
                .b(controller::handleCapsuleEntries);

        viewModel.observeDataResults()
                .g(AutoDispose.a(window))
                .b(controller::handleDataResults);

        // These two streams come from the shared CoverWindowController, not the view model, and
        // are bound with the same window step.
        CoverWindowController.getInstance(context)
                .getConversationEvents()
                .g(AutoDispose.a(window))
                .b(this::onCoverEvent);

        CoverWindowController.getInstance(context)
                .getStateEvents()
                .g(AutoDispose.a(window))
                .b(controller::handleStateEvent);

        viewModel.observeTtsState()
                .g(AutoDispose.a(window))
                .b(controller::handleTtsState);

        viewModel.observeCapsuleText()
                .observeOn(AndroidSchedulers.mainThread())
                .g(AutoDispose.a(window))
                .b(controller::handleCapsuleText);

        viewModel.observeCapsuleStarted()
                .observeOn(AndroidSchedulers.mainThread())
                .g(AutoDispose.a(window))
                .e();
    }

    /**
     * The event payload is ignored; only the arrival of an event matters.
     */
    private void onRelayClosed(ConversationSingleton event) {
        controller.handleRelayClosed();
    }

    private void onPanelVisibilityOn(Boolean visible) {
        controller.refreshVisibility();
    }

    private void onPanelVisibilityOff(Boolean visible) {
        controller.refreshVisibility();
    }

    private void onConversationEvent(CapsuleLockData lock) {
        viewModel.setLockPaused(lock.isEnabled());
    }

    /**
     * The payload is ignored; every cover event triggers handleCoverEvent.
     */
    private void onCoverEvent(ConversationSingleton bixbyVoiceActionResultsModel) {
        controller.handleCoverEvent();
    }
}
