/*
 * Posts a side key tips notification unless a private preference flag says the guide was already
 * shown. showSideKeyGuide resolves its strings under the device locale and builds a broadcast
 * PendingIntent for taps. It hands both to postNotification, which calls createChannelSimple and
 * then notify. Only when that post succeeds does it set the flag through markGuideShown and send a
 * second broadcast carrying the trigger condition.
 */
package com.samsung.android.bixby.agent.common.sidekeyguide;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.ColorIds;
import com.samsung.android.bixby.agent.common.DrawableIds;
import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.IntentBridge;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

public class SideKeyGuide {

    /**
     * conditionOfAppearingPopup never affects whether the notification is posted; it only travels
     * as an extra in the success broadcast.
     */
    public static void showSideKeyGuide(Context context, String conditionOfAppearingPopup) {
        // A null context returns silently, before the preference read below would dereference it.
        if (context == null) {
            return;
        }

        // Once markGuideShown has stored true, every later call ends here without posting or
        // broadcasting.
        if (context.getSharedPreferences("preference_tips_notification",
                Context.MODE_PRIVATE)
                .getBoolean("side_key_guide_notification", false)) {
            return;
        }

        // The copied configuration overrides only the locale, so the title, description and
        // channel name below resolve in DeviceInfoUtils.getLocale() rather than the context's own
        // locale.
        Configuration overrideConfig = new Configuration(context.getResources().getConfiguration());
        overrideConfig.setLocale(DeviceInfoUtils.getLocale());
        // Reassigning the parameter makes every later step, including markGuideShown and
        // sendBroadcast, use the locale-overridden context.
        context = context.createConfigurationContext(overrideConfig);

        // setPackage limits delivery of the tap broadcast to receivers inside this app's own
        // package.
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.SEND_SIDE_KEY_GUIDE_NOTIFICATION_SELECT_LOG");
        intent.setPackage(context.getPackageName());
        // Notification id 65536 and request code 6072 are fixed, so a repeat post replaces this
        // notification rather than adding another; tablets get their own title string while the
        // description is shared.
        boolean isSuccess = postNotification(context, 65536, context.getString(DeviceInfoUtils.isTablet()
                        ? StringResourceIds.tips_notification_side_key_guide_title_tablet
                        : StringResourceIds.tips_notification_side_key_guide_title),
                context.getString(StringResourceIds.tips_notification_side_key_guide_description),
                IntentBridge.createBroadcastPendingIntent(context, 6072,
                        intent, false));
        // When postNotification returns false, the flag stays unset and no log broadcast is sent,
        // so a later call tries again.
        if (isSuccess) {
            markGuideShown(context);
            intent = new Intent("com.samsung.android.bixby.onboarding.action.SEND_SIDE_KEY_GUIDE_NOTIFICATION_LOG");
            intent.setPackage(context.getPackageName());
            // Receivers must read this extra with the exact key, spaces included.
            intent.putExtra("Condition of appearing popup", conditionOfAppearingPopup);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Sets the flag that showSideKeyGuide checks; apply() writes to disk asynchronously, but the
     * next read in this process already sees true.
     */
    public static void markGuideShown(Context context) {
        context.getSharedPreferences("preference_tips_notification",
                Context.MODE_PRIVATE)
                .edit()
                .putBoolean("side_key_guide_notification", true)
                .apply();
    }

    /**
     * Returns false only when the notification service is unavailable; true means notify was
     * called, not that the user saw anything.
     */
    private static boolean postNotification(Context context, int id, String title, String contentText,
                                            PendingIntent pendingIntent) {
        // "notification" is the value of Context.NOTIFICATION_SERVICE; a null result is logged and
        // reported as failure.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            LogModule.Common.info("NotificationHelper", "Failed to get notification service");
            return false;
        }
        // PRIORITY_HIGH only matters on releases without notification channels; on newer ones the
        // channel's IMPORTANCE_HIGH governs.
        int priority = android.app.Notification.PRIORITY_HIGH;

        Bundle extras = new Bundle();
        // The android.substName extra carries the localized tips label as a substitute app name
        // for the notification header.
        extras.putString("android.substName", context.getString(StringResourceIds.tips_notification_bixby));

        AppComponents.NotificationChannel2 channel2 = AppComponents.NotificationChannel2.TIPS_FOR_POWER_OFF;
        // With setAutoCancel(true), tapping removes the notification and fires the select-log
        // broadcast intent.
        NotificationCompat.Builder mBuilder = new NotificationCompat
                .Builder(context, channel2.getChannelId())
                .setSmallIcon(DrawableIds.bixby_push_notification_icon)
                .addExtras(extras)
                .setColor(context.getColor(ColorIds.common_base_notification_app_name))
                .setContentTitle(title)
                .setContentText(contentText)
                .setPriority(priority)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // The channel call runs before notify on every post with the builder's channel id, because
        // Android O and later drop notifications posted to a channel that does not exist.
        NewApiWrapper.createChannelSimple(
                notificationManager, channel2.getChannelId(),
                CommonUtils.getLocalizedString(context, channel2.getNameResId()), NotificationManager.IMPORTANCE_HIGH);

        notificationManager.notify(id, mBuilder.build());
        return true;
    }
}
