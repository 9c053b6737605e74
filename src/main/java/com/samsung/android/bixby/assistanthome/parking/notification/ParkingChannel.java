/*
 * Pairs each of the three parking suggestion notification channels with the string resource for
 * its user-visible name. ParkingNotificationChannels walks values() to create these channels
 * switched off, to check whether all of them exist or any is enabled, and to re-localize their
 * names.
 */
package com.samsung.android.bixby.assistanthome.parking.notification;

import com.samsung.android.bixby.agent.common.AppComponents.NotificationChannel2;
import com.samsung.android.bixby.assistanthome.StringResources;

public enum ParkingChannel {
    PARKING_HOME_ID(NotificationChannel2.PARKING_HOME.getChannelId(),
            StringResources.suggestion_parking_notification_channel_home),
    PARKING_WORK_ID(NotificationChannel2.PARKING_WORK.getChannelId(),
            StringResources.suggestion_parking_notification_channel_work),
    PARKING_OTHER_LOCATIONS_ID(
            NotificationChannel2.PARKING_OTHER_LOCATIONS.getChannelId(),
            StringResources.suggestion_parking_notification_channel_other_locations);

    private final String mId;
    /**
     * Resource id, resolved to a localized string only when a channel is created or renamed.
     */
    private final int mNameResId;

    ParkingChannel(final String id, final int resId) {
        mId = id;
        mNameResId = resId;
    }

    public String getId() {
        return mId;
    }

    public int getNameResId() {
        return mNameResId;
    }
}
