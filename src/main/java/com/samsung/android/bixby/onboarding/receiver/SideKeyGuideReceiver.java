/*
 * Handles two side-key guide notification actions: one opens the side-key tips screen, and both
 * log a detailed event through the cache from ServiceLocator. The select action launches the tips
 * activity and logs with no parameters. The show action forwards the condition string from the
 * intent as the only log parameter. Any other action is ignored.
 */
package com.samsung.android.bixby.onboarding.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

public class SideKeyGuideReceiver extends BroadcastReceiver {
    private static final String TAG = "SideKeyGuideReceiver";
    private static final String LOG_NOTIFICATION_SELECT_ACTION =
            "com.samsung.android.bixby.onboarding.action.SEND_SIDE_KEY_GUIDE_NOTIFICATION_SELECT_LOG";
    private static final String LOG_NOTIFICATION_ACTION =
            "com.samsung.android.bixby.onboarding.action.SEND_SIDE_KEY_GUIDE_NOTIFICATION_LOG";
    private static final String SIDE_KEY_TIPS_ACTION = "com.samsung.android.intent.action.SIDE_KEY_TIPS";
    /**
     * Used both as the intent extra name and as the key in the logged parameter map.
     */
    private static final String CONDITION_OF_APPEARING_POPUP_KEY = "Condition of appearing popup";
    /**
     * Screen id sent with both events.
     */
    private static final String POPUP_SCREEN_ID = "117";
    private static final String EVENT_ID_SIDE_KEY_GUIDE_POPUP_SHOW = "1030";
    private static final String EVENT_ID_SIDE_KEY_GUIDE_POPUP_SELECTED = "1031";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is dropped before the switch reads its action.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        LogModule.OnBoarding.info(TAG, "onReceive, Action : " + action);
        switch (action) {
            case LOG_NOTIFICATION_SELECT_ACTION:
                // The tips screen is launched before the selection is logged.
                LaunchUtils.startActivity(context, new Intent(SIDE_KEY_TIPS_ACTION));
                ServiceLocator.getCache().logDetailedEvent(POPUP_SCREEN_ID,
                        EVENT_ID_SIDE_KEY_GUIDE_POPUP_SELECTED, null);
                break;

            case LOG_NOTIFICATION_ACTION:
                // getStringExtra returns null when the extra is absent, and that null is logged as
                // is.
                String conditionOfAppearingPopup = intent.getStringExtra(CONDITION_OF_APPEARING_POPUP_KEY);
                ServiceLocator.getCache().logDetailedEvent(POPUP_SCREEN_ID,
                        EVENT_ID_SIDE_KEY_GUIDE_POPUP_SHOW, buildPopupLogParams(conditionOfAppearingPopup));
                break;

            default:
                break;
        }
    }

    /**
     * Builds a one-entry map. HashMap accepts a null value, so a missing condition still yields a
     * map with the key present.
     */
    private Map<String, String> buildPopupLogParams(String conditionOfAppearingPopup) {
        Map<String, String> parameters = new HashMap<>();

        parameters.put(CONDITION_OF_APPEARING_POPUP_KEY, conditionOfAppearingPopup);

        return parameters;
    }
}
