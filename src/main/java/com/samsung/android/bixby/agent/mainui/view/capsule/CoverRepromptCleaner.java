package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;

import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.ClearFullCoverRepromptResultWindow;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.ClearSideCoverRepromptResultWindow;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.MiniSViewWalletRepromptResultCoverWindow;

/**
 * Handles the reprompt result windows of the cover screens (mini S-View, side cover, full cover).
 */
public class CoverRepromptCleaner {

    private final CapsuleViewModel viewModel;
    private final CoverWindowController coverManager;

    /**
     * The cover controller is the shared instance from getInstance; this class keeps no cover
     * state of its own.
     */
    CoverRepromptCleaner(Context context, CapsuleViewModel viewModel) {
        this.viewModel = viewModel;
        this.coverManager = CoverWindowController.getInstance(context);
    }

    boolean isCoverOpen() {
        return coverManager.isCoverOpen();
    }

    void clearRepromptWindows() {
        // Hides all three cover reprompt result windows only when: playback is inactive, the view
        // is hidden, the cover is open, and either no TTS is pending or the capsule is inactive.
        // If any condition fails, nothing is hidden.
        if (!viewModel.isPlaybackActive() && !viewModel.isViewVisible()
                && coverManager.isCoverOpen()
                && (!viewModel.isTtsPending() || !viewModel.isCapsuleActive())) {
            BixbyWindowUtils.hideWindow(MiniSViewWalletRepromptResultCoverWindow.class);
            BixbyWindowUtils.hideWindow(ClearSideCoverRepromptResultWindow.class);
            BixbyWindowUtils.hideWindow(ClearFullCoverRepromptResultWindow.class);
        }
    }
}
