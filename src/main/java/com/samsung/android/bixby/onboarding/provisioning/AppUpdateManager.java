/*
 * Shows and removes the single notification that announces available app updates.
 * showUpdateNotification builds an intent to AppUpdateActivity when MPI is enabled, or to a
 * settings about screen otherwise, and wraps it in a PendingIntent. It hands the built
 * notification to postNotification, which creates the low-importance channel before posting under
 * NOTIFICATION_ID. cancelNotification removes that same ID if it is among the active
 * notifications. Posting and cancelling both catch any exception and only log it.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils;
import com.samsung.android.bixby.onboarding.ColorResources;
import com.samsung.android.bixby.onboarding.DrawableResources;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.appupdate.AppUpdateActivity;

public class AppUpdateManager {

    /**
     * AppUpdateCheckManager calls this on the main looper. The android.substName extra replaces
     * the app name in the notification header with the localized string.
     */
    public static void showUpdateNotification(Context ctx) {
        Bundle extras = new Bundle();
        extras.putString("android.substName",
                ctx.getString(StringResources.onboarding_base_bixby));
        Intent intent;
        // In MPI mode the update activity opens in a new task with its pop-up turned off;
        // otherwise the about activity is addressed by class name within this package.
        if (StubUtils.isMpiEnabled()) {
            intent = new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_APPS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("app_update_show_pop_up", false);
            intent.setClass(ctx, AppUpdateActivity.class);
        } else {
            intent = new Intent("com.samsung.android.bixby.settings.ABOUT_SCREEN");
            intent.setClassName(ctx, "com.samsung.android.bixby.settings.about.AboutBixbyActivity");
        }
        intent.setPackage(ctx.getPackageName());
        PendingIntent pendingIntent =
                PendingIntent.getActivity(ctx, 0, intent, NewApiWrapper.getPendingIntentFlags(false));
        Notification notification = new androidx.core.app.NotificationCompat.Builder(ctx,
                AppComponents.NotificationChannel2.APP_UPDATE.getChannelId())
                .setColor(ctx.getColor(ColorResources.common_base_notification_app_name))
                .setSmallIcon(DrawableResources.bixby_push_notification_icon)
                .addExtras(extras)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(ctx.getString(StringResources.onboarding_provision_appupdate_update_notification_title))
                .setContentText(ctx.getString(StringResources.onboarding_provision_appupdate_update_notification_description))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(false)
                .build();
        postNotification(ctx, notification);
    }

    /**
     * Cancels only when NOTIFICATION_ID is among the active notifications; a null array ends the
     * method early.
     */
    public static void cancelNotification(Context ctx) {
        LogModule.OnBoarding.info(TAG, "cancel");
        try {
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification[] notiList = nm.getActiveNotifications();
            if (notiList == null) {
                return;
            }
            for (StatusBarNotification noti : notiList) {
                if (noti.getId() == NOTIFICATION_ID){
                    nm.cancel(NOTIFICATION_ID);
                }
            }
        } catch (Exception e) {
            LogModule.OnBoarding.error(TAG, "Failed to cancel, " + e.getMessage());
        }
    }

    private static void postNotification(Context ctx, Notification notification) {
        LogModule.OnBoarding.info(TAG, "notify");
        try {
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            AppComponents.NotificationChannel2 ch = AppComponents.NotificationChannel2.APP_UPDATE;
            // The channel is created before every post so that the first post has a channel; the
            // platform accepts a repeat creation of an existing channel ID.
            NewApiWrapper.createChannelSimple(notificationManager, ch.getChannelId(),
                    CommonUtils.getLocalizedString(ctx, ch.getNameResId()), NotificationManager.IMPORTANCE_LOW);
            notificationManager.notify(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            LogModule.OnBoarding.error(TAG, "Failed to notify, " + e.getMessage());
        }
    }

    private static final String TAG = "AppUpdateManager";
    /**
     * Shared by postNotification and cancelNotification, so that a cancel reaches the notification
     * that was posted.
     */
    private static final int NOTIFICATION_ID = 261;
}
