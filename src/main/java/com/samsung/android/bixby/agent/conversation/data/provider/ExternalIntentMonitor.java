/*
 * Merges three broadcast streams (system events, actions registered with a launch permission, and
 * phone state) into one stream of HideAction values. classifyIntent maps each intent and SKIP
 * results are dropped, so subscribers see only actionable reasons. The filters and the switch in
 * classifyIntent must list the same actions, because any received action without a case is
 * skipped.
 */
package com.samsung.android.bixby.agent.conversation.data.provider;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;

import io.reactivex.Observable;

public class ExternalIntentMonitor {

    public static Observable<HideAction> observeExternalIntents(Context context) {
        Observable<Intent> rxSource1 = BroadcastObservables.observeBroadcast(context, createSystemIntentFilter());
        // Registers the second source through the permission variant, passing the
        // LAUNCH_BIXBY_VOICE permission string and a null final argument.
        Observable<Intent> rxSource2 = BroadcastObservables.observeBroadcastWithPermission(context,
                createBixbyVoiceFilter(),
                "com.samsung.android.bixby.agent.permission.LAUNCH_BIXBY_VOICE",
                null);
        Observable<Intent> rxSource3 = BroadcastObservables.observeBroadcast(context,
                createPhoneStateFilter());

        // merge interleaves intents from all three sources in arrival order, and an error from any
        // source ends the merged stream.
        return Observable.merge(rxSource1, rxSource2, rxSource3)
                .map(intent -> classifyIntent(context, intent))
                .filter(hideAction -> hideAction != HideAction.SKIP);
    }

    private static boolean isHomeKey(String reason) {
        // Matches "homekey" exactly and case-sensitively, and returns false for a null reason.
        return !TextUtils.isEmpty(reason) && "homekey".equals(reason);
    }

    private static boolean shouldIgnoreDismiss(Context context, String reason) {
        // Ignores a dismiss with no reason or with the "assist" reason, and also any dismiss while
        // Dex mode is active, Dex is not available and the screen is on.
        return TextUtils.isEmpty(reason) ||
                "assist".equals(reason) ||
                (DexUtils.isDexModeActive(context) &&
                        !DexUtils.isDexAvailable(context) &&
                        DeviceInfoUtils.isScreenOn(context));
    }

    /**
     * Each action added here has a matching case in classifyIntent, and adding an action without a
     * case yields SKIP.
     */
    private static IntentFilter createSystemIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("com.android.calendar.SEND_ALERTINFO_ACTION");
        filter.addAction("com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_ALERT");
        filter.addAction("com.sec.android.app.clockpackage.timer.TIMER_STARTED_IN_ALERT");
        filter.addAction("com.samsung.android.action.DOUBLE_CLICK");
        filter.addAction("com.samsung.android.spay.simplepay");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        return filter;
    }

    private static IntentFilter createBixbyVoiceFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.bixby.intent.action.CLOSE_BIXBY_VOICE");
        filter.addAction("com.sec.android.intent.action.AIR_BUTTON");
        return filter;
    }

    private static IntentFilter createPhoneStateFilter() {
        // Phone state broadcasts arrive for every call state, and classifyIntent keeps only
        // ringing and off-hook.
        return new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    }

    /**
     * Maps one intent to a HideAction, where SKIP means no action and observeExternalIntents
     * filters it out.
     */
    private static HideAction classifyIntent(Context context, Intent intent) {
        String action = intent.getAction();
        LogModule.MainUi.info("ExternalIntentMonitor","Hide receiver action : " + action);
        // Skips a null or empty action before the switch, since a switch on a null String throws.
        if (TextUtils.isEmpty(action)) {
            return HideAction.SKIP;
        }
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                return HideAction.SCREEN_OFF;
            case "com.samsung.android.action.DOUBLE_CLICK":
                return HideAction.CAMERA_QUICK_LAUNCH;
            case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                // The ignore rules are checked first, so an "assist" or empty reason is skipped;
                // any other reason except "homekey" gives SYSTEM_DIALOG, for example a reason of
                // "recentapps".
                String reason = intent.getStringExtra("reason");
                LogModule.MainUi.info("ExternalIntentMonitor","reason : " + reason);
                if (shouldIgnoreDismiss(context, reason)) {
                    return HideAction.SKIP;
                }
                if (isHomeKey(reason)) {
                    return HideAction.HOME_KEY;
                } else {
                    return HideAction.SYSTEM_DIALOG;
                }
            // Alarm and timer alerts share one result.
            case "com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_ALERT":
            case "com.sec.android.app.clockpackage.timer.TIMER_STARTED_IN_ALERT":
                return HideAction.CLOCK_ALARM_HUN;
            case "com.android.calendar.SEND_ALERTINFO_ACTION":
                return HideAction.CALENDAR_HUN;
            case "com.samsung.android.spay.simplepay":
                return HideAction.START_SPAY;
            // Both the pen button action and the close-voice action map to S_PEN_APP_LAUNCH.
            case "com.sec.android.intent.action.AIR_BUTTON":
            case "com.samsung.android.bixby.intent.action.CLOSE_BIXBY_VOICE":
                return HideAction.S_PEN_APP_LAUNCH;
            case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                String callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                LogModule.MainUi.info("ExternalIntentMonitor","Call state receiver, callState : " + callState);
                // Calling equalsIgnoreCase on the constant tolerates a null extra, so an idle or
                // missing state gives SKIP.
                if (TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(callState) ||
                        TelephonyManager.EXTRA_STATE_OFFHOOK.equalsIgnoreCase(callState)) {
                    return HideAction.PHONE_STATE_CHANGED;
                }
                return HideAction.SKIP;
            // Skips any action without a case here, including one later added to a filter.
            default:
                return HideAction.SKIP;
        }
    }

    /**
     * SKIP is used only inside this class and never reaches subscribers of observeExternalIntents.
     */
    public enum HideAction {
        SYSTEM_DIALOG,
        CALENDAR_HUN,
        CLOCK_ALARM_HUN,
        CAMERA_QUICK_LAUNCH,
        START_SPAY,
        S_PEN_APP_LAUNCH,
        PHONE_STATE_CHANGED,
        SCREEN_OFF,
        SKIP,
        HOME_KEY
    }
}
