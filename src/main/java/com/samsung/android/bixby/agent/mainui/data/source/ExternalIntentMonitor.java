/*
 * Turns system and app broadcasts into one stream of Event values. Three receivers, for hide
 * triggers, S-Pen actions and phone state, are merged; each intent is mapped by its action and
 * extras in mapToEvent, and SKIP results are dropped, so subscribers never see SKIP. Each call to
 * getMonitoredEvents creates its own receivers through RxBroadCastReceiver.
 */
package com.samsung.android.bixby.agent.mainui.data.source;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.mainui.rxbinding.RxBroadCastReceiver;

import io.reactivex.Observable;

public class ExternalIntentMonitor {

    /**
     * SKIP is internal: mapToEvent returns it for intents to ignore, and getMonitoredEvents
     * filters it out.
     */
    public enum Event {
        SYSTEM_DIALOG,
        CALENDAR_HUN,
        CLOCK_ALARM_HUN,
        CAMERA_QUICK_LAUNCH,
        START_SPAY,
        S_PEN_APP_LAUNCH,
        PHONE_STATE_CHANGED,
        SKIP,
        SYSTEM_DIALOG_REASON_HOME_KEY,
        SYSTEM_DIALOG_REASON_RECENT_KEY;
    }

    public static Observable<Event> getMonitoredEvents(Context context) {
        IntentFilter hideFilter = makeHideFilter();
        IntentFilter spenFilter = makeSPenFilter();
        IntentFilter phoneStateFilter = makePhoneStateFilter();

        // Merged streams emit intents as they arrive, so ordering between the three sources is not
        // fixed.
        return Observable.merge(
                RxBroadCastReceiver.create(context, hideFilter),
                RxBroadCastReceiver.create(context, spenFilter, "com.samsung.android.bixby.agent.permission.LAUNCH_BIXBY_VOICE", null),
                RxBroadCastReceiver.create(context, phoneStateFilter))
                .map(intent -> mapToEvent(intent, context))
                .filter(event -> event != Event.SKIP);
    }

    /**
     * Calendar, alarm and timer alerts, camera quick launch and Samsung Pay intents share one
     * receiver with the close-system-dialogs action; mapToEvent later splits them apart.
     */
    public static IntentFilter makeHideFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("com.android.calendar.SEND_ALERTINFO_ACTION");

        filter.addAction("com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_ALERT");
        filter.addAction("com.sec.android.app.clockpackage.timer.TIMER_STARTED_IN_ALERT");

        filter.addAction("com.samsung.android.action.DOUBLE_CLICK");
        filter.addAction("com.samsung.android.spay.simplepay");

        return filter;
    }

    /**
     * @return filter to listen intent sent by S-Pen app.
     */
    public static IntentFilter makeSPenFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.bixby.intent.action.CLOSE_BIXBY_VOICE");
        filter.addAction("com.sec.android.intent.action.AIR_BUTTON");
        return filter;
    }

    public static IntentFilter makePhoneStateFilter() {
        return new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    }

    public static Event mapToEvent(Intent intent, Context context) {
        String action = intent.getAction();

        Log.MainUi.i("EventMonitor", "Hide receiver action : " + action);

        // A null or empty action yields SKIP before the switch, which would throw on a null
        // string.
        if (TextUtils.isEmpty(action)) {
            return Event.SKIP;
        }

        switch (action) {
            case Intent.ACTION_CLOSE_SYSTEM_DIALOGS: {
                String reason = intent.getStringExtra("reason");
                Log.MainUi.i("EventMonitor", "reason : " + reason);
                // A close without a reason is ignored rather than treated as a system dialog.
                if (TextUtils.isEmpty(reason)) {
                    return Event.SKIP;
                }
                switch (reason) {
                    case "homekey":
                        return Event.SYSTEM_DIALOG_REASON_HOME_KEY;
                    case "recentapps":
                        return Event.SYSTEM_DIALOG_REASON_RECENT_KEY;
                    // For "dream", a still-interactive device yields SKIP; only a non-interactive
                    // one maps to SYSTEM_DIALOG.
                    case "dream":
                        boolean interactive = DeviceInfoUtils.isPowerManagerInteractive(context);
                        Log.MainUi.i("EventMonitor", "dream, powerManager isInteractive: " + interactive);
                        return interactive ? Event.SKIP : Event.SYSTEM_DIALOG;
                    // Any other reason, including unlisted ones, counts as a plain system dialog.
                    default:
                        return Event.SYSTEM_DIALOG;
                }
            }
            case "com.android.calendar.SEND_ALERTINFO_ACTION":
                return Event.CALENDAR_HUN;

            // Alarm and timer alerts both map to CLOCK_ALARM_HUN.
            case "com.samsung.sec.android.clockpackage.alarm.ALARM_STARTED_IN_ALERT":
            case "com.sec.android.app.clockpackage.timer.TIMER_STARTED_IN_ALERT":
                return Event.CLOCK_ALARM_HUN;

            case "com.samsung.android.action.DOUBLE_CLICK":
                return Event.CAMERA_QUICK_LAUNCH;

            case "com.samsung.android.spay.simplepay":
                return Event.START_SPAY;

            case "com.samsung.android.bixby.intent.action.CLOSE_BIXBY_VOICE":
            case "com.sec.android.intent.action.AIR_BUTTON":
                return Event.S_PEN_APP_LAUNCH;

            case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                String callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                Log.MainUi.i("EventMonitor", "Call state receiver, callState : " + callState);
                // Calling equalsIgnoreCase on the constant keeps a missing state extra from
                // throwing; RINGING or OFFHOOK report a change, so a ringing or active call
                // surfaces while IDLE does not.
                if (TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(callState) ||
                        TelephonyManager.EXTRA_STATE_OFFHOOK.equalsIgnoreCase(callState)) {
                    return Event.PHONE_STATE_CHANGED;
                }
                // other call states fall through to SKIP
            default:
                return Event.SKIP;
        }
    }

    /**
     * Groups the plain close-dialog event with its home-key and recent-apps variants, so callers
     * can treat all three alike.
     */
    public static boolean isSystemDialogEvent(Event event) {
        return event == Event.SYSTEM_DIALOG || event == Event.SYSTEM_DIALOG_REASON_HOME_KEY
                || event == Event.SYSTEM_DIALOG_REASON_RECENT_KEY;
    }

}
