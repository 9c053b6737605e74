/*
 * Works out which app is ringing or alerting the user and caches the result for later reads.
 * update() clears the cached state, then tries three sources in order: a ringing phone call,
 * reported as PHONE under the default dialer's package; the top activity of the most recent task,
 * if DeviceRinger recognises its class name; and otherwise the recognised running service with the
 * latest lastActivityTime. The first source that matches wins, and if none matches the cache stays
 * null.
 */
package com.samsung.android.bixby.agent.manager;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.DeviceRinger;
import com.samsung.android.bixby.agent.data.DeviceRingerState;

import java.util.List;

/**
 * Holds the last detected ringer in a static field. getRingerState() returns only what the latest
 * update() found, and null before the first call.
 */
public class DeviceRingerManager {
    private static DeviceRingerState ringerState;

    private static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Returns an empty string when the telecom service is unavailable, so the PHONE state then
     * carries "" as its package.
     */
    private static String getDefaultDialerPackage(Context context) {
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (manager == null) {
            return "";
        }

        return manager.getDefaultDialerPackage();
    }

    public static DeviceRingerState getRingerState() {
        LogModule.CoreSvc.info("DeviceRingerManager", "getRingerState()");
        return ringerState;
    }

    private static DeviceRingerState createRingerState(String pkg, DeviceRinger ringer) {
        LogModule.CoreSvc.info("DeviceRingerManager", "getRingerState " + pkg + " " + ringer);
        return new DeviceRingerState(pkg, ringer);
    }

    public static void update(Context context) {
        LogModule.CoreSvc.info("DeviceRingerManager", "update() +");
        // Cleared first so that any early return below, such as a missing ActivityManager, leaves
        // null rather than the previous result.
        ringerState = null;
        refreshRingerState(context);
        LogModule.CoreSvc.info("DeviceRingerManager", "update() -");
    }

    private static void refreshRingerState(Context context) {
        String packageName = "";
        DeviceRinger ringer = null;
        long lastActivityTime = 0;

        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call takes priority over anything running in the foreground or background.
        if (telManager != null && telManager.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
            packageName = getDefaultDialerPackage(context);
            ringer = DeviceRinger.PHONE;
            ringerState = createRingerState(packageName, ringer);
            return;
        }

        ActivityManager activityManager = getActivityManager(context);
        if (activityManager == null) {
            return;
        }

        // Asks for one task only, the most recent one; its top activity is checked before any
        // services.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            ComponentName componentName = runningTasks.get(0).topActivity;
            if (componentName != null) {
                ringer = DeviceRinger.findByClassName(componentName.getClassName());
                // UNRECOGNIZED falls through to the service scan instead of being stored.
                if (ringer != DeviceRinger.UNRECOGNIZED) {
                    packageName = componentName.getPackageName();
                    ringerState = createRingerState(packageName, ringer);
                    return;
                }
            }
        }

        // Resets the value left by the top-activity check, which may be UNRECOGNIZED, so the null
        // test after the loop reflects only services.
        ringer = null;
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
            DeviceRinger componentRinger = DeviceRinger.findByClassName(serviceInfo.service.getClassName());
            if (componentRinger != DeviceRinger.UNRECOGNIZED) {
                // Strict comparison starting from 0: a service with lastActivityTime 0 never wins,
                // and of two services with equal times the first listed is kept. For example,
                // times 500 then 900 select the second; 900 then 900 keep the first.
                if (serviceInfo.lastActivityTime > lastActivityTime) {
                    packageName = serviceInfo.service.getPackageName();
                    lastActivityTime = serviceInfo.lastActivityTime;
                    ringer = componentRinger;
                }
            }
        }

        // When no service is recognised, ringerState keeps the null set by update().
        if (ringer == null) {
            return;
        }
        ringerState = createRingerState(packageName, ringer);
    }
}
