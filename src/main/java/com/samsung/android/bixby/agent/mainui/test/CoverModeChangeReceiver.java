/*
 * Handles a broadcast carrying the cover-mode-change test action: it reads an attached flag and a
 * cover type from the intent extras and passes both to the shared CoverWindowController through
 * setOverride. A null intent or any other action is only logged.
 */
package com.samsung.android.bixby.agent.mainui.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;

public class CoverModeChangeReceiver extends BroadcastReceiver {
    private static final String ACTION_COVER_MODE_CHANGE_TEST = "com.samsung.android.bixby.agent.test.COVER_MODE_CHANGE";
    private static final String EXTRA_IS_COVER_ATTACHED = "is_cover_attached";
    private static final String EXTRA_COVER_TYPE = "cover_type";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null && ACTION_COVER_MODE_CHANGE_TEST.equals(intent.getAction())) {
            CoverWindowController coverWindowController = CoverWindowController.getInstance(context);

            // A missing is_cover_attached extra reads as false, and that false is what setOverride
            // receives; despite the variable name, this value is the attached flag.
            final boolean isTest = intent.getBooleanExtra(EXTRA_IS_COVER_ATTACHED, false);
            // getStringExtra gives null when cover_type is absent, and that null is passed on
            // unchanged.
            final String coverType = intent.getStringExtra(EXTRA_COVER_TYPE);

            LogModule.MainUi.info("CoverModeChangeReceiver", "Cover test mode : " + isTest +
                                                             " cover type : " + coverType);

            coverWindowController.setOverride(isTest, coverType);
        } else {
            LogModule.MainUi.info("CoverModeChangeReceiver", "Invalid access");
        }
    }
}
