/*
 * On a locale-change broadcast, recreates the default notification channels and then renames every
 * existing channel to its label in the new locale. onReceive filters the intent action.
 * refreshNotificationChannels fetches the channel ids from the NotificationManager.
 * refreshNotificationChannel maps each id to a string resource and applies the localized name. Ids
 * that NotificationChannel2 does not recognize, and ids that map to the empty resource id, keep
 * their current name.
 */
package com.samsung.android.bixby.agent.common.settings;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;

import java.util.List;

/**
 * Receives events related to language changed
 */

public class SystemLocaleChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "SystemLocaleChangedReceiver";

    /**
     * A resource id equal to StringResourceIds.empty means the channel has no label, so no rename
     * is attempted.
     */
    private boolean isChannelValid(int resourceId) {
        return StringResourceIds.empty != resourceId;
    }

    /**
     * Renames one channel to its label in the new locale. Channel ids that NotificationChannel2
     * does not know are left untouched.
     */
    private void refreshNotificationChannel(NotificationManager notificationManager, Context context, String channelId) {
        LogModule.Common.debug(TAG, "getNotificationChannelIds: " + channelId);

        if (!AppComponents.NotificationChannel2.isKnownChannelId(channelId)) {
            return;
        }

        int stringRes = AppComponents.NotificationChannel2.resolveNameResId(channelId);
        if (isChannelValid(stringRes)) {
            String channelName = CommonUtils.getLocalizedString(context, stringRes);
            NewApiWrapper.changeNotificationChannelName(notificationManager, channelId, channelName);
        }
    }

    private void refreshNotificationChannels(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creation runs before the channel list is read, so any channel it adds is also renamed in
        // this pass.
        NewApiWrapper.createDefaultChannels(context, notificationManager);

        List<String> channelIds = NewApiWrapper.getNotificationChannels(notificationManager);
        // Channels are renamed one by one. An id that is skipped does not stop the remaining ones.
        channelIds.forEach(channelId -> refreshNotificationChannel(notificationManager, context, channelId));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.Common.info(TAG, "onReceive");

        // A null intent is ignored after the receive is logged.
        if (intent == null) {
            return;
        }

        // TextUtils.equals treats a null action as unequal, so an intent without an action is
        // ignored.
        if (TextUtils.equals(Intent.ACTION_LOCALE_CHANGED, intent.getAction())) {
            LogModule.Common.info(TAG, "onReceive :" + intent.getAction());
            refreshNotificationChannels(context);
        }
    }
}
