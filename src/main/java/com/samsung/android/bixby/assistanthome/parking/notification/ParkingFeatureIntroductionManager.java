/*
 * Tracks how many times the parking feature introduction has been shown, keeping the count in
 * memory and writing every change through ParkingUtil so later instances load it. A count of -1
 * means the introduction is switched off and 0 is its starting value; it counts as enabled only at
 * 0 or 1. The enabled check and the recently-notified check also turn the introduction off as soon
 * as any parking suggestion channel is enabled. Showing the introduction is throttled by a stored
 * timestamp, and showing it disables it.
 */
package com.samsung.android.bixby.assistanthome.parking.notification;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingConfig;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

public class ParkingFeatureIntroductionManager {

    private static final String TAG = "ParkingFeatureIntroductionManager";

    private int introductionCount;
    private final Context context;

    public ParkingFeatureIntroductionManager(Context context) {
        this.context = context;
        // Loaded once here; this instance never re-reads the stored count, so writes made by other
        // instances are not seen.
        introductionCount = ParkingUtil.getFeatureIntroductionCount(context);
    }

    public void disableIntroduction() {
        // Already off, so the log line and the redundant write are skipped.
        if (introductionCount == -1) {
            return;
        }
        introductionCount = -1;
        LogModule.AssiHome.debug(TAG,
                "disableParkingFeatureIntroduction : " + introductionCount);
        ParkingUtil.saveFeatureIntroductionCount(context, introductionCount);
    }

    public void increaseIntroductionCount() {
        introductionCount++;
        LogModule.AssiHome.debug(TAG,
                "increaseParkingFeatureIntroductionCount : " + introductionCount);
        ParkingUtil.saveFeatureIntroductionCount(context, introductionCount);
        // Also stamps the new-feature show time that isRecentlyNotified reads back.
        ParkingUtil.saveLastTimeShowNewFeature(context);
    }

    public void initializeIntroduction() {
        introductionCount = 0;
        LogModule.AssiHome.debug(TAG,
                "initializeParkingFeatureIntroduction : " + introductionCount);
        ParkingUtil.saveFeatureIntroductionCount(context, introductionCount);
    }

    public boolean isIntroductionEnabled() {
        if (ParkingNotificationChannels.hasEnabledParkingChannel(context)) {
            LogModule.AssiHome.debug(TAG,
                    "Parking notification enabled -> disable introduction");
            disableIntroduction();
            return false;
        }

        // Example: a count of 2 gives false, so the next lines persist -1 and every later call
        // also returns false.
        final boolean isFeatureIntroductionEnabled = (introductionCount > -1) && (introductionCount < 2);
        LogModule.AssiHome.debug(TAG, "mFeatureIntroductionCount : " + introductionCount);
        LogModule.AssiHome.debug(TAG, "isParkingFeatureIntroductionEnabled : " + isFeatureIntroductionEnabled);

        if (!isFeatureIntroductionEnabled) {
            disableIntroduction();
        }
        return isFeatureIntroductionEnabled;
    }

    public boolean isRecentlyNotified() {
        if (ParkingNotificationChannels.hasEnabledParkingChannel(context)) {
            LogModule.AssiHome.debug(TAG,
                    "Parking notification enabled -> disable introduction");
            disableIntroduction();
            return false;
        }

        final long lastTimeShowFeatureNoti = ParkingUtil.getLastTimeShowNewFeatureNoti(context);
        final boolean isRecentlyNotified =
                System.currentTimeMillis() - lastTimeShowFeatureNoti <= ParkingConfig.LONG_DELAY_MILLIS;

        // True only inside the LONG_DELAY_MILLIS window after the stored new-feature show time,
        // and only with a count of 1 or 2.
        return isRecentlyNotified && introductionCount >= 1 && introductionCount <= 2;
    }

    public void showFeatureIntroductionNotification(Context context) {
        final long lastTimeShowFeatureIntroduction = ParkingUtil.getLastTimeShowFeatureIntroduction(context);
        final long currentTime = System.currentTimeMillis();
        // Returns without showing anything if the previous introduction was less than DELAY_MILLIS
        // ago; otherwise the new show time is saved before notifying.
        if (currentTime - lastTimeShowFeatureIntroduction < ParkingConfig.DELAY_MILLIS) {
            LogModule.AssiHome.debug(TAG,
                    "showFeatureIntroductionNotification : already show at "
                            + lastTimeShowFeatureIntroduction);
            return;
        }
        LogModule.AssiHome.debug(TAG, "showFeatureIntroductionNotification : yes");
        ParkingUtil.saveLastTimeShowFeatureIntroduction(context);

        ParkingNotifier notifier = new ParkingNotifier(context);
        notifier.notifyNewFeatures();

        // After one shown introduction the count becomes -1, so isIntroductionEnabled then reports
        // false; this write goes through the constructor's context, not the parameter.
        disableIntroduction();
    }

}
