/*
 * Launches a voice session from a wired earphone key. After the host, restriction and permission
 * gates it routes audio to the wired headset and posts a session reset with input method EARPHONE.
 * It then starts the session with EARPHONE input and endpoint detection.
 */
package com.samsung.android.bixby.agent.inputhandler;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.bluetooth.BluetoothHeadsetHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.permission.PermissionHelper;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

public class HandsFreeHandler {
    public void onHandsFree(Context context, SessionHost sh) {
        LogModule.CoreSvc.info("HandsFreeHandler", "onHandsFree()");
        // These silent checks come before the activation timestamp, so a released or restricted
        // host logs nothing.
        if (sh.isLaunchRestricted() || sh.isReleased()) {
            return;
        }

        BixbyTracker.trackEvent(TrackingEvent.ACTIVATION_START, System.currentTimeMillis());

        Bundle b = sh.checkLaunchRestriction(4);
        if (b != null) {
            sh.showLaunchRestriction(b);
            return;
        }

        if(!PermissionHelper.hasPunchInPermissions(context)) {
            LogModule.CoreSvc.info("HandsFreeHandler", "permission denied - handsFree");
            return;
        }

        sh.prepareLaunch();

        // Routing happens before the posted reset and the session start.
        BluetoothHeadsetHelper.routeToWiredHeadset(context);

        sh.post(() -> {
            sh.getVoiceServiceController().resetSession();
            sh.getVoiceServiceController().setInputMethod(InputMethodType.EARPHONE);
        });

        BixbyTracker.trackEvent(TrackingEvent.CONNECTED_DEVICE, "earphone");
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, InputMethodType.EARPHONE.name());

        SessionController sc = sh.getSessionController();

        sc.startWithInput(LegacyInputType.EARPHONE, VoiceServiceController.EndpointMode.ENDPOINT_DETECTION);
    }

}
