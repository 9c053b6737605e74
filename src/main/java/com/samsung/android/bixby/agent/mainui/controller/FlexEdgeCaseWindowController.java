/*
 * Shows a message window for EDGE_CASE states whose display type is 1 or 4, prepared through the
 * registry's BixbyWindowManager with this controller as its callbacks. When its
 * ConversationTimeoutManager expires, the same teardown as removeTimeout runs, collapsing and
 * unregistering the window and dropping the reference.
 */
package com.samsung.android.bixby.agent.mainui.controller;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.mainui.edgecase.view.FlexEdgeCaseMessageWindow;
import com.samsung.android.bixby.agent.mainui.window.timeout.ConversationTimeoutManager;

public class FlexEdgeCaseWindowController implements ControllerCallbacks, ControllerLifecycle {

    private final ConversationTimeoutManager windowController;
    private final BixbyWindowManager windowService =
            ObjectRegistry.getInstance().get(BixbyWindowManager.class);
    private FlexEdgeCaseMessageWindow edgeCaseWindow;

    public FlexEdgeCaseWindowController(Context context) {
        this.windowController = new ConversationTimeoutManager(context, "FlexEdgeCaseWindowController", this::onEdgeCaseTimeout);
    }

    public void setState(ConversationState state, Bundle data) {
        if (state == ConversationState.EDGE_CASE) {
            // The bundle is read without a null check for EDGE_CASE; a missing key reads as 0,
            // which matches neither accepted type, so nothing is shown.
            int displayType = data.getInt("key_edge_case_display_type");
            if (displayType == 1 || displayType == 4) {
                LogModule.MainUi.info("FlexEdgeCaseWindowController", "setState: " + state);
                prepareAndShowWindow(data);
            }
        }
    }

    private void prepareAndShowWindow(Bundle data) {
        LogModule.MainUi.info("FlexEdgeCaseWindowController", "prepareAndShowWindow");
        // Replaces any earlier reference without tearing that window down here.
        edgeCaseWindow = (FlexEdgeCaseMessageWindow) windowService.prepareWindow(FlexEdgeCaseMessageWindow.class, data, this);
        if (edgeCaseWindow != null) {
            windowService.showWindow(edgeCaseWindow);
        } else {
            LogModule.MainUi.error("FlexEdgeCaseWindowController", "Failed to prepare Window.");
        }
    }

    @Override
    public void startDrivingTimeout() {
        windowController.startDrivingTimeout();
    }

    @Override
    public void reset() { windowController.reset(); }

    @Override
    public void removeTimeout() {
        // The null check and reset make repeated calls, including a timeout after a manual
        // removal, do nothing.
        if (edgeCaseWindow != null) {
            edgeCaseWindow.onCollapse();
            edgeCaseWindow.unregisterWindow();
            edgeCaseWindow = null;
        }
    }

    private void onEdgeCaseTimeout() {
        removeTimeout();
    }
}
