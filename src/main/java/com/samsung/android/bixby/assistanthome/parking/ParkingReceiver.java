/*
 * Reacts to a broadcast by reading the first driving event and updating parking notifications.
 * Nothing happens unless isParkingUnavailable finds every precondition met. A PARKING event posts
 * a parking suggestion, but only after shouldNotifyParking passes, and then records the event's
 * start time. A DRIVING or BEFORE_DRIVING event cancels all parking notifications and completes
 * the parking reminder. Any other type is only logged.
 */
package com.samsung.android.bixby.assistanthome.parking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.context.DrivingEventDataBroker;
import com.samsung.android.bixby.agent.common.context.model.DrivingEventData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.assistanthome.parking.notification.ParkingNotificationHelper;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

import java.util.Iterator;

public class ParkingReceiver extends BroadcastReceiver {
    /**
     * Returns the first event the broker's iterator yields, or null when there are no events.
     */
    DrivingEventData.DrivingEvent latestDrivingRecord() {
        DrivingEventDataBroker drivingEventDataBroker = new DrivingEventDataBroker();
        Iterator<DrivingEventData.DrivingEvent> iterator = drivingEventDataBroker.getDrivingEvents().iterateEvents();

        if (iterator.hasNext()) {
            return iterator.next();
        } else
            return null;
    }

    void handleDrivingEvent(Context context) {
        DrivingEventData.DrivingEvent latestDrivingRecord = latestDrivingRecord();
        if (latestDrivingRecord == null) {
            LogModule.AssiHome.info("ParkingReceiver", "LatestDrivingRecord is null");
            return;
        }
        String type = latestDrivingRecord.getType();
        LogModule.AssiHome.info("ParkingReceiver", "handleDrivingEvent : " + type);

        if ("PARKING".equals(type)) {
            if (!shouldNotifyParking(context, latestDrivingRecord)) {
                return;
            }
            ParkingNotificationHelper.notifySuggestion(context, latestDrivingRecord);
            // Saving the start time lets isWithinNotificationInterval suppress a repeat
            // notification for the same event on a later broadcast.
            ParkingUtil.saveParkingNotifiedTime(context, latestDrivingRecord.getStartTime());
        } else if ("DRIVING".equals(type)
                || "BEFORE_DRIVING".equals(type)) {
            ParkingNotificationHelper.cancelAll(context);
            ParkingUtil.completeParkingReminder(context);
        }
    }

    boolean shouldNotifyParking(Context context, DrivingEventData.DrivingEvent drivingEvent) {
        // A location is rejected only when both coordinates are exactly 0.0. A point with one zero
        // coordinate still passes.
        if (drivingEvent.getLatitude() == 0.0 && drivingEvent.getLongitude() == 0.0) {
            LogModule.AssiHome.e("ParkingReceiver", "Parking location is not valid");
            return false;
        }

        if (ParkingUtil.isWithinNotificationInterval(context, drivingEvent.getStartTime())) {
            LogModule.AssiHome.e("ParkingReceiver", "Already notified parking event time : " + drivingEvent.getStartTime());
            return false;
        }

        long reminderSavedTime = ParkingUtil.getReminderSaveTime();
        long eventTime = drivingEvent.getStartTime();
        // A saved time of 0 means no reminder exists, so the event is notified without the later
        // time checks.
        if (reminderSavedTime == 0) {
            LogModule.AssiHome.e("ParkingReceiver", "No Reminder saved");
            return true;
        }
        // An event that started at or before the reminder save time is already covered by that
        // reminder. For example, saved 1000 and event 900 gives false.
        if (eventTime <= reminderSavedTime) {
            LogModule.AssiHome.e("ParkingReceiver", "Reminder has just saved : " + reminderSavedTime + " : " + eventTime);
            return false;
        }
        // The last check also suppresses the notification when isUserNotDriving holds for the
        // reminder's save time.
        if (ParkingUtil.isUserNotDriving(reminderSavedTime)) {
            LogModule.AssiHome.e("ParkingReceiver", "Reminder has just saved : " + reminderSavedTime + " : " + eventTime);
            return false;
        }

        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.AssiHome.debug("ParkingReceiver", "onReceive : " + intent.toString());
        if (isParkingUnavailable())
            return;

        handleDrivingEvent(context);
    }

    // Returns true when any precondition for the parking feature is missing.
    boolean isParkingUnavailable() {
        // Checks run in order and stop at the first failure. The Rubin status refresh therefore
        // runs only when the feature flag and reminder version pass.
        if (!FeatureFlag.SUPPORT_PARKING_CARD.isEnabled()) {
            LogModule.AssiHome.info("ParkingReceiver", "Parking is not supported");
            return true;
        }
        if (!ParkingConditions.isReminderAppSupported()) {
            LogModule.AssiHome.info("ParkingReceiver", "Reminder app does not support parking");
            return true;
        }
        if (!ParkingConditions.isRubinActivated()) {
            LogModule.AssiHome.info("ParkingReceiver", "Rubin is not Activated");
            return true;
        }
        if (!ParkingConditions.isBixbyPersonalized()) {
            LogModule.AssiHome.info("ParkingReceiver", "Personalization is not available");
            return true;
        }
        return false;
    }
}
