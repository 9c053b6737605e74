/*
 * Maps the component class name of whatever is ringing to a ringer type for the device state
 * proto. Each constant holds one or more class names. findByClassName scans the constants in
 * declaration order, returns the first whose name matches, and falls back to UNRECOGNIZED.
 * getRingerType then gives the proto type. Several constants share one type; for example, all
 * three calendar entries give Calendar.
 */
package com.samsung.android.bixby.agent.data;

import static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType.Alarm;
import static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType.Calendar;
import static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType.Phone;
import static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType.Reminder;
import static com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType.Timer;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.viv.VivRequest.DeviceState.RingerState.RingerType;

public enum DeviceRinger {
    /**
     * PHONE and UNRECOGNIZED both hold the empty string. Because PHONE is declared first, an empty
     * search name resolves to PHONE.
     */
    PHONE(new String[] {""}, Phone),
    CALENDAR(new String[]{"com.samsung.android.app.calendarnotification.view.AlarmRingtoneService"}, Calendar),
    CALENDAR_STRONG(new String[]{"com.samsung.android.app.calendarnotification.view.RingtoneAlertPopupActivity"}, Calendar),
    CALENDAR_MEDIUM(new String[]{"com.samsung.android.app.calendarnotification.view.AlertPopupActivity"}, Calendar),
    REMINDER(new String[]{"com.samsung.android.app.reminder.ui.alarm.receiver.AlarmRingtoneService"}, Reminder),
    REMINDER_STRONG(new String[]{"com.samsung.android.app.reminder.ui.alarm.fullscreenview.RingtoneAlarmActivity"}, Reminder),
    REMINDER_MEDIUM(new String[]{"com.samsung.android.app.reminder.ui.alarm.fullscreenview.AlarmActivity"}, Reminder),
    /**
     * Holds two class names, so a match on either one gives TIMER. ALARM works the same way.
     */
    TIMER(new String[]{"com.sec.android.app.clockpackage.timer.viewmodel.TimerService",
            "com.sec.android.app.clockpackage.timer.service.TimerService"}, Timer),
    TIMER_HH(new String[]{"com.samsung.android.app.clockpackagespeaker.timer.viewmodel.TimerService"}, Timer),
    ALARM(new String[]{"com.sec.android.app.clockpackage.alarm.viewmodel.AlarmService",
            "com.sec.android.app.clockpackage.alarm.service.AlarmService"}, Alarm),
    ALARM_HH(new String[]{"com.samsung.android.app.clockpackagespeaker.alarm.viewmodel.AlarmService"}, Alarm),
    UNRECOGNIZED(new String[]{""}, RingerType.UNRECOGNIZED);

    private static final String TAG = "DeviceRinger";
    private final String[] mClassNames;
    private final RingerType mType;

    DeviceRinger(String[] classNames, RingerType type) {
        this.mClassNames = classNames;
        this.mType = type;
    }

    /**
     * Runs a linear scan over every constant and each of its names, and logs only a match. A null
     * search name matches nothing because equals(null) is false, so it gives UNRECOGNIZED, as does
     * any unlisted class.
     */
    public static DeviceRinger findByClassName(String searchClassName) {
        for (final DeviceRinger deviceRinger : values()) {
            for (final String className : deviceRinger.mClassNames) {
                if (className.equals(searchClassName)) {
                    LogModule.CoreSvc.info(TAG, "deviceRinger : " + deviceRinger.name());
                    return deviceRinger;
                }
            }
        }
        return UNRECOGNIZED;
    }

    public RingerType getRingerType() {
        return mType;
    }
}
