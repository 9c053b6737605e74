/*
 * Posts a high-priority notification that shows the device authorization user code and how long it
 * stays valid. The content is a custom RemoteViews inside the decorated system frame.
 * showNotification is the entry point and builds the view through the two private helpers.
 */
package com.samsung.android.bixby.agent.odt;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.odt.model.DeviceConfig;

class NotificationHelper {
    private static RemoteViews buildNotificationView(Context context, DeviceConfig deviceConfig) {
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.odt_notification_layout);
        contentView.setTextViewText(R.id.odt_notification_title, context.getResources().getString(R.string.authorize_on_device_testing));
        contentView.setTextViewText(R.id.odt_notification_main_content, deviceConfig.getUserCode());
        contentView.setTextViewText(R.id.odt_notification_sub_content, buildSubContent(context, deviceConfig.getExpiresInWithMargin()));
        return contentView;
    }

    private static String buildSubContent(Context context, int expiresIn) {
        // getQuantityString uses expiresIn both to pick the plural form and as the format
        // argument, so the text shows the number itself.
        return context.getResources().getQuantityString(R.plurals.odt_notification_message, expiresIn, Integer.valueOf(expiresIn));
    }

    static void showNotification(Context context, DeviceConfig deviceConfig) {
        // Without a NotificationManager nothing is posted, and the failure is only logged.
        NotificationManager manager = (NotificationManager) context.getSystemService("notification");
        if (manager == null) {
            LogModule.CoreSvc.error("NotificationHelper", "Error in getting notification manager");
            return;
        }
        AppComponents.NotificationChannel2 notificationType = AppComponents.NotificationChannel2.ODT_PUSH_CHANNEL;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationType.getChannelId())
                .setSmallIcon(R.drawable.bixby_push_notification_icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(buildNotificationView(context, deviceConfig))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);
        // The channel is created before notify, so the notification has a channel to post to on
        // systems that use channels.
        NewApiWrapper.createChannelSimple(manager, notificationType.getChannelId(), CommonUtils.getLocalizedString(context, notificationType.getNameResId()), NotificationManager.IMPORTANCE_HIGH);
        // The fixed id 0 makes a later call replace an earlier notification that is still showing,
        // instead of adding a second one.
        manager.notify(0, builder.build());
    }
}
