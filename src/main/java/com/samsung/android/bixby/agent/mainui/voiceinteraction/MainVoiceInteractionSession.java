/*
 * A voice interaction session whose own UI is disabled. When shown, it either displays a toast if
 * EdgeCaseUtils.isNotCaptured is true, starts provisioning when it is needed, or dispatches a
 * timer event through MainUiUtils.
 */
package com.samsung.android.bixby.agent.mainui.voiceinteraction;

import android.content.Context;
import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

public class MainVoiceInteractionSession extends VoiceInteractionSession {
    MainVoiceInteractionSession(Context context) {
        super(context);

        setUiEnabled(false);
    }

    @Override
    public void onShow(Bundle args, int showFlags) {
        // The checks run in order, and each early return skips both the log line and the timer
        // event below.
        if (EdgeCaseUtils.isNotCaptured()) {
            Toast.makeText(getContext(), getContext().getString(
                    MainUiStrings.can_not_use_bixby_in_guest_mode),
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (ProvisionHelper.isProvisionNeeded()) {
            ProvisionHelper.startProvision();
            return;
        }
        LogModule.MainUi.info("MainVoiceInteractionSession", "onShow showFlag: " + showFlags);
        // The arguments false, 0L and 7 are passed through unchanged; the session draws nothing
        // itself because its UI was disabled in the constructor.
        MainUiUtils.dispatchTimerEvent(getContext(), false, 0L, 7);
    }
}
