/*
 * Handles broadcasts from the push SDK and the package-replaced system broadcast. Initialization
 * results and marketing events are only logged. A successful registration or a token change stores
 * the token through PushManager.saveDispatchToken and posts an event on the shared EventBus. After
 * an app update it re-initializes the SDK, and once provisioning is no longer needed it reads the
 * current token from PushManager and stores it again.
 */
package com.samsung.android.bixby.agent.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.MessageEvent;
import com.samsung.android.bixby.agent.common.event.bus.SignalEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.sdk.smp.SmpFacade;

public class SmpEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // All extras are read up front, although each action uses only some of them. An extra that
        // is missing comes back as null.
        String PUSH_TYPE = intent.getStringExtra("push_type");
        String PUSH_TOKEN = intent.getStringExtra("push_token");
        String ERROR_CODE = intent.getStringExtra("error_code");
        String ERROR_MESSAGE = intent.getStringExtra("error_message");

        // Any action not listed below reaches the default branch and is ignored.
        switch (action) {
            case "com.samsung.android.sdk.smp.smpInitializeResult":
                // A missing is_success extra counts as a failure.
                if (intent.getBooleanExtra("is_success", false)) {
                    LogModule.Common.info("SmpEventReceiver","smp init success");
                } else {
                    LogModule.Common.error("SmpEventReceiver","smp init fail");
                    LogModule.Common.error("SmpEventReceiver","error code : " + ERROR_CODE);
                    LogModule.Common.error("SmpEventReceiver","error message : " + ERROR_MESSAGE);
                }
                break;

            case "com.samsung.android.sdk.smp.pushRegistrationResult":
                if (intent.getBooleanExtra("is_success", false)) {
                    LogModule.Common.info("SmpEventReceiver","push registration success, push type : " + PUSH_TYPE);
                    LogModule.Common.debug("SmpEventReceiver","push token : " + PUSH_TOKEN);
                    // The token is stored before the signal is posted, so a subscriber that calls
                    // getDeviceDispatchToken() when the signal arrives sees the new value.
                    PushManager.saveDispatchToken(PUSH_TOKEN);
                    EventBus.getInstance().post(new SignalEvent());
                } else {
                    LogModule.Common.error("SmpEventReceiver","push registration fail, push type : " + PUSH_TYPE);
                    LogModule.Common.error("SmpEventReceiver","error code : " + ERROR_CODE);
                    LogModule.Common.error("SmpEventReceiver","error message : " + ERROR_MESSAGE);
                }
                break;

            case "com.samsung.android.sdk.smp.pushTokenChanged":
                // Unlike registration, this branch has no success flag to check. Whatever the
                // extra holds, null included, is stored and then posted inside a MessageEvent.
                String TOKEN = intent.getStringExtra("push_token");
                LogModule.Common.info("SmpEventReceiver", "Fcm token is changed");
                LogModule.Common.debug("SmpEventReceiver", "Changed token : " + TOKEN);
                PushManager.saveDispatchToken(TOKEN);
                EventBus.getInstance().post(new MessageEvent(TOKEN));
                break;

            case "com.samsung.android.sdk.smp.smpEvent":
                String EVENT = intent.getStringExtra("event");
                String MARKETING_TYPE = intent.getStringExtra("type");
                String MARKETING_ID = intent.getStringExtra("mid");

                LogModule.Common.info("SmpEventReceiver","marketing type : " + MARKETING_TYPE);
                LogModule.Common.info("SmpEventReceiver","marketing id : " + MARKETING_ID);

                // Only display events get detailed logging. Other event kinds stop after the type
                // and id lines above.
                if ("display".equals(EVENT)) {
                    if ("noti".equals(MARKETING_TYPE)) {
                        LogModule.Common.info("SmpEventReceiver","smp notification displayed");
                        LogModule.Common.info("SmpEventReceiver","title : " + intent.getStringExtra("noti_title"));
                        LogModule.Common.info("SmpEventReceiver","initial display : " + intent.getBooleanExtra("initial_display", false));
                        LogModule.Common.info("SmpEventReceiver", "contents : " + intent.getStringExtra("contents"));
                    } else if ("popup".equals(MARKETING_TYPE)) {
                        LogModule.Common.info("SmpEventReceiver","smp popup displayed");
                    } else {
                        LogModule.Common.info("SmpEventReceiver","Unknown marketingType: " + MARKETING_TYPE);
                    }
                }
                break;

            case "android.intent.action.MY_PACKAGE_REPLACED":
                try {
                    // A failure here is caught and logged, so the token refresh below still runs.
                    SmpFacade.initialize(context);
                } catch (Exception e) {
                    LogModule.Common.error("SmpEventReceiver","Smp.appUpdated failed: " + e);
                }

                // On upgrade, retrieve the current push token and store it.
                if (!ProvisionHelper.isProvisionNeeded()) {
                    // getInstance() may build PushManager here for the first time, which
                    // initializes the client before its token is read.
                    PushManager.saveDispatchToken(PushManager.getInstance().getPushToken(context));
                }

                break;

            default:
                break;
        }
    }
}
