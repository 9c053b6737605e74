package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;

import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

import d.l.a.e_2;
import f.d.d0.b.a;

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
                .g(e_2.a(window))
                .b(this::onRelayClosed);

        // The lambda here passes !visible and the one below passes visible. Both handlers ignore
        // their argument and only call refreshVisibility.
        viewModel.observeInputPanelVisibility()
                .P(visible -> !visible)
                .g(e_2.a(window))
                .b(this::onPanelVisibilityOn);

        viewModel.observeSpeechActive()
                .P(visible -> visible)
                .g(e_2.a(window))
                .b(this::onPanelVisibilityOff);

        viewModel.observeResultUpdates()
                .g(e_2.a(window))
                .b(controller::handleResultUpdate);

        viewModel.observeResults()
                .g(e_2.a(window))
                .b(controller::handleResults);

        viewModel.observeClearedActions()
                .g(e_2.a(window))
                .b(controller::handleClearedActions);

        viewModel.observeResponseState()
                .g(e_2.a(window))
                .b(controller::handleResponseState);

        // Subscribed with e() and no handler, so the values are not used here.
        viewModel.observeTtsPending()
                .g(e_2.a(window))
                .e();

        viewModel.observeAppInstalls()
                .g(e_2.a(window))
                .b(controller::handleAppInstall);

        // Low confidence, capsule text and capsule started are the only streams that pass through
        // r0(a.c()) before g.
        viewModel.observeLowConfidence()
                .r0(a.c())
                .g(e_2.a(window))
                .b(controller::handleLowConfidence);

        viewModel.observeBundles()
                .g(e_2.a(window))
                .b(controller::handleBundle);

        // Lock events only copy lock.isEnabled() into the view model's paused flag.
        viewModel.observeLockEvents()
                .g(e_2.a(window))
                .b(this::onConversationEvent);

        viewModel.observeRendererState()
                .g(e_2.a(window))
                .b(controller::handleRendererState);

        viewModel.observePunchOutEvents()
                .g(e_2.a(window))
                .b(controller::handlePunchOut);

        viewModel.observeCapsuleEntries()
                .g(e_2.a(window))
                .b(controller::handleCapsuleEntries);

        viewModel.observeDataResults()
                .g(e_2.a(window))
                .b(controller::handleDataResults);

        // These two streams come from the shared CoverWindowController, not the view model, and
        // are bound with the same window step.
        CoverWindowController.getInstance(context)
                .getConversationEvents()
                .g(e_2.a(window))
                .b(this::onCoverEvent);

        CoverWindowController.getInstance(context)
                .getStateEvents()
                .g(e_2.a(window))
                .b(controller::handleStateEvent);

        viewModel.observeTtsState()
                .g(e_2.a(window))
                .b(controller::handleTtsState);

        viewModel.observeCapsuleText()
                .r0(a.c())
                .g(e_2.a(window))
                .b(controller::handleCapsuleText);

        viewModel.observeCapsuleStarted()
                .r0(a.c())
                .g(e_2.a(window))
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
