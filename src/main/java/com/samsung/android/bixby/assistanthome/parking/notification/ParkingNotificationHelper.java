/*
 * Static entry points that each create a fresh ParkingNotifier and drive it alongside
 * ParkingFeatureIntroductionManager and ParkingUtil. notifyReminder posts the saved-location
 * notification and clears any pending suggestion. notifySuggestion turns a driving event into a
 * ParkingRecord, posts it and persists the suggestion times. cancelAll removes the saved-location
 * and suggestion notifications but leaves the feature-introduction notification alone. No state is
 * kept between calls.
 */
package com.samsung.android.bixby.assistanthome.parking.notification;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.context.model.DrivingEventData.DrivingEvent;
import com.samsung.android.bixby.assistanthome.parking.data.ParkingRecord;
import com.samsung.android.bixby.assistanthome.parking.data.ParkingSpot;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

public class ParkingNotificationHelper {

    public static void cancelAll(@NonNull Context context) {
        LogModule.AssiHome.info("ParkingNotificationHelper", "cancelAllNotification");

        final ParkingNotifier notifier = createNotifier(context);

        notifier.cancelSavedLocationNotification();
        notifier.cancelSuggestionNotification();
    }

    public static void notifyReminder(
            @NonNull Context context,
            @NonNull ParkingSpot spot) {
        LogModule.AssiHome.debug("ParkingNotificationHelper", "notifyParkingReminder");

        final ParkingNotifier notifier = createNotifier(context);
        // A non-empty map URL wins over the plain address. With an empty map URL and address "Lot
        // B", the notification text is "Lot B"; with any non-empty map URL, that URL is shown
        // instead.
        final String addressStr = (TextUtils.isEmpty(spot.getMapUrl())) ? spot.getAddress() : spot.getMapUrl();

        notifier.notifySavedLocation(addressStr, spot.getImageUrl());
        // A saved location supersedes a suggestion, so id 191156 is removed. The image-tag
        // reminder uses the same id, so it goes away here too.
        notifier.cancelSuggestionNotification();

        ParkingFeatureIntroductionManager introductionManager =
                new ParkingFeatureIntroductionManager(context);
        if (introductionManager.isRecentlyNotified()) {
            introductionManager.showFeatureIntroductionNotification(context);
        }
    }

    public static void notifySuggestion(@NonNull Context context, @NonNull DrivingEvent event) {
        LogModule.AssiHome.info("ParkingNotificationHelper", "notifyParkingSuggestion");
        final String ptnName = ParkingUtil.getPatternName();
        final ParkingRecord parkingRecord =
                new ParkingRecord(
                        event.getType(),
                        event.getStartTime(),
                        event.getEndTime(),
                        event.getLatitude(),
                        event.getLongitude(),
                        ptnName
                );

        final ParkingNotifier notifier = createNotifier(context);
        final ParkingFeatureIntroductionManager introductionManager =
                new ParkingFeatureIntroductionManager(context);
        // The flag is read once and used for both the channel choice inside notifySuggestion and
        // the counter below, so the two always agree.
        final boolean introductionEnabled = introductionManager.isIntroductionEnabled();
        notifier.notifySuggestion(parkingRecord, introductionEnabled);

        if (introductionEnabled) {
            introductionManager.increaseIntroductionCount();
        }

        // The start and end times are stored with the same pattern name that went into the record.
        ParkingUtil.saveSuggestionInfo(context, event.getStartTime(), event.getEndTime(), ptnName);
    }

    private static ParkingNotifier createNotifier(@NonNull Context context) {
        return new ParkingNotifier(context);
    }
}
