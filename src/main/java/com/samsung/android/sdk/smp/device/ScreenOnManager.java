/*
 * Delivers a screen-on marketing task for a message once the user unlocks the device inside the
 * message's allowed display window. startChecking dispatches at once when the screen is already on
 * and the time allows. Otherwise it stores the message's windows and expiry in pendingChecks and
 * registers an ACTION_USER_PRESENT receiver when the first entry arrives. On each unlock the
 * receiver drops expired entries, keeps entries outside their window waiting, and dispatches the
 * rest. stopChecking removes an entry and unregisters the receiver once the map is empty, so one
 * shared instance ties the registration to the pending messages.
 */
package com.samsung.android.sdk.smp.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.util.TimeUtils;
import com.samsung.android.sdk.smp.task.MarketingTask;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScreenOnManager {
    private static final String TAG = "a";

    private static ScreenOnManager instance;
    /**
     * Keyed by message id; calling startChecking again with the same id replaces that message's
     * stored windows and end time.
     */
    private Map<String, ScreenOnEntry> pendingChecks = new HashMap<>();

    /**
     * Snapshot of one waiting message: its daily display and do-not-disturb windows plus an
     * absolute expiry compared against System.currentTimeMillis.
     */
    private static class ScreenOnEntry {
        private TimeUtils.TimeOfDay displayStart;
        private TimeUtils.TimeOfDay displayEnd;
        private TimeUtils.TimeOfDay dndStart;
        private TimeUtils.TimeOfDay dndEnd;
        private long endTime;

        private ScreenOnEntry(TimeUtils.TimeOfDay displayStart, TimeUtils.TimeOfDay displayEnd, TimeUtils.TimeOfDay dndStart, TimeUtils.TimeOfDay dndEnd, long endTime) {
            this.displayStart = displayStart;
            this.displayEnd = displayEnd;
            this.dndStart = dndStart;
            this.dndEnd = dndEnd;
            this.endTime = endTime;
        }
    }

    /**
     * The do-not-disturb check runs first, so it wins where it overlaps the display window; an
     * hour of -1 on the start skips it entirely. Example: DND 22:00–07:00 and display 09:00–21:00
     * at 23:00 gives false from DND; at 21:30 DND passes but the display check gives false.
     */
    private boolean isWithinDisplayTime(TimeUtils.TimeOfDay displayStartTime, TimeUtils.TimeOfDay displayEndTime, TimeUtils.TimeOfDay doNotDisturbStartTime, TimeUtils.TimeOfDay doNotDisturbEndTime) {
        long now = System.currentTimeMillis();
        if (doNotDisturbStartTime.getHour() != -1) {
            if (TimeUtils.isInRangeAt(doNotDisturbStartTime, doNotDisturbEndTime, now)) {
                SmpLog.info(TAG, "can't display now due to doNotDisturbTime");
                return false;
            }
        }
        if (!TimeUtils.isInRangeAt(displayStartTime, displayEndTime, now)) {
            SmpLog.info(TAG, "can't display now. not yet display time");
            return false;
        }
        return true;
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test stops two threads that both saw null from creating two
     * instances.
     */
    public static ScreenOnManager getInstance() {
        if (instance == null) {
            synchronized (ScreenOnManager.class) {
                if (instance == null) {
                    instance = new ScreenOnManager();
                }
            }
        }
        return instance;
    }

    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SmpLog.info(TAG, "screen unlock");
            // stopChecking removes entries, so iterate over a copy of the keys
            for (String messageId : new ArrayList<>(pendingChecks.keySet())) {
                ScreenOnEntry entry = pendingChecks.get(messageId);
                if (entry == null) {
                    SmpLog.warnTagged(TAG, messageId, "fail to get timedata");
                    continue;
                }
                // An expired entry is removed without dispatch, which may also unregister the
                // receiver if it was the last one.
                if (entry.endTime < System.currentTimeMillis()) {
                    SmpLog.infoTagged(TAG, messageId, "already passed screen on end time");
                    stopChecking(context, messageId);
                    continue;
                }
                // The entry is not removed, so it is checked again on the next unlock until it
                // falls inside its window or expires.
                if (!isWithinDisplayTime(entry.displayStart, entry.displayEnd, entry.dndStart, entry.dndEnd)) {
                    SmpLog.infoTagged(TAG, messageId, "not yet display time. keep on waiting screen on event");
                    continue;
                }
                //create screen on event
                Bundle data = new Bundle();
                data.putString("marketing_sub_action", "screen_on_fired");
                TaskScheduler.dispatchService(context, new MarketingTask(Task.TaskType.SCREEN_ON, data, messageId));
                // Removing the entry after dispatch keeps a later unlock from firing the same
                // message again.
                stopChecking(context, messageId);
            }
        }
    };

    /**
     * Unregisters only when the removal empties the map, so other waiting messages keep receiving
     * unlocks; an unregister failure is logged and not rethrown.
     */
    private synchronized void stopChecking(Context context, String messageId) {
        SmpLog.infoTagged(TAG, messageId, "stop checking screen on event");
        pendingChecks.remove(messageId);
        if (!pendingChecks.isEmpty()) {
            return;
        }
        SmpLog.info(TAG, "unregister screenOnReceiver");
        try {
            context.getApplicationContext().unregisterReceiver(screenOnReceiver);
        } catch (Exception e) {
            SmpLog.error(TAG, "error while unregister receiver. " + e.toString());
        }
    }

    /**
     * Expects endTime in epoch milliseconds. An already expired message is ignored, and a message
     * that can fire immediately is dispatched without being stored.
     */
    public synchronized void startChecking(Context context, String messageId, TimeUtils.TimeOfDay displayStartTime, TimeUtils.TimeOfDay displayEndTime, TimeUtils.TimeOfDay doNotDisturbStartTime, TimeUtils.TimeOfDay doNotDisturbEndTime, long endTime) {
        if (endTime < System.currentTimeMillis()) {
            SmpLog.infoTagged(TAG, messageId, "already screen on end time. skip screen on listening");
            return;
        }
        // A screen that is on but outside the display window falls through to waiting for the next
        // unlock, as does a screen that is off.
        if (DeviceUtils.isScreenOn(context)) {
            if (isWithinDisplayTime(displayStartTime, displayEndTime, doNotDisturbStartTime, doNotDisturbEndTime)) {
                SmpLog.infoTagged(TAG, messageId, "already screen on. create screen on event");
                Bundle data = new Bundle();
                data.putString("marketing_sub_action", "screen_on_fired");
                TaskScheduler.dispatchService(context, new MarketingTask(Task.TaskType.SCREEN_ON, data, messageId));
                return;
            }
        }
        SmpLog.infoTagged(TAG, messageId, "start checking screen on event");
        pendingChecks.put(messageId, new ScreenOnEntry(displayStartTime, displayEndTime, doNotDisturbStartTime, doNotDisturbEndTime, endTime));
        // Only the first entry registers; later messages share the same receiver. Example: with
        // one message waiting, adding a second makes the size 2 and returns here.
        if (pendingChecks.size() > 1) {
            return;
        }
        SmpLog.info(TAG, "register screenOnReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registering on the application context matches the context that stopChecking unregisters
        // from.
        context.getApplicationContext().registerReceiver(screenOnReceiver, filter);
    }
}
