/*
 * Posts the app-update notification. createUpdate builds an intent for either the in-app update
 * activity or the about screen, then wraps it in a PendingIntent and a notification. notify
 * creates the update channel before posting, and failures while posting are logged and swallowed.
 */
package com.samsung.android.bixby.onboarding.model;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.CommonConstants$NotificationChannel;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.stub.StubUtils;
import com.samsung.android.bixby.onboarding.R;
import com.samsung.android.bixby.onboarding.appupdate.AppUpdateActivity;

public class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";

    /**
     * Platform extra that the system reads to show a substitute app name in the notification
     * header.
     */
    private static final String EXTRA_SUBST_NAME = "android.substName";
    private static final String ACTION_UPDATE_APPS = "com.samsung.android.bixby.onboarding.action.UPDATE_APPS";
    private static final String EXTRA_DISPLAY_POP_UP = "app_update_show_pop_up";
    private static final String ACTION_ABOUT_BIXBY = "com.samsung.android.bixby.settings.ABOUT_SCREEN";
    private static final String CLASS_ABOUT_BIXBY = "com.samsung.android.bixby.settings.about.AboutBixbyActivity";
    /**
     * With a fixed id, each call replaces the previous update notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID_APP_UPDATE = 261;

    public static void createUpdate(Context context) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_SUBST_NAME, context.getString(R.string.onboarding_base_bixby));
        Intent intent;
        // With multiple download, a tap opens AppUpdateActivity directly without its pop-up;
        // otherwise it opens the about screen by class name.
        if (StubUtils.isEnableMultipleDownload()) {
            intent = new Intent(ACTION_UPDATE_APPS)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_DISPLAY_POP_UP, false)
                    .setClass(context, AppUpdateActivity.class);
        } else {
            intent = new Intent(ACTION_ABOUT_BIXBY)
                    .setClassName(context, CLASS_ABOUT_BIXBY);
        }
        // Restricts the intent to this app's own package.
        intent.setPackage(context.getPackageName());

        PendingIntent contentIntent
                = PendingIntent.getActivity(context, 0, intent, 0);

        NotificationCompat.Builder notiBuilder
                = new NotificationCompat.Builder(context, CommonConstants$NotificationChannel.APP_UPDATE.getId());
        notiBuilder.setColor(context.getColor(R.color.common_base_notification_app_name));
        notiBuilder.setSmallIcon(R.drawable.bixby_push_notification_icon);
        notiBuilder.addExtras(extras);
        notiBuilder.setShowWhen(true);
        notiBuilder.setWhen(System.currentTimeMillis());
        notiBuilder.setContentTitle(
                context.getString(R.string.onboarding_provision_appupdate_update_notification_title));
        notiBuilder.setContentText(
                context.getString(R.string.onboarding_provision_appupdate_update_notification_description));
        notiBuilder.setContentIntent(contentIntent);
        // Tapping dismisses the notification, and since it is not ongoing, the user can swipe it
        // away.
        notiBuilder.setAutoCancel(true);
        notiBuilder.setOngoing(false);
        notify(context, NOTIFICATION_ID_APP_UPDATE, notiBuilder.build());
    }

    public static void notify(Context context, int id, Notification noti) {
        Log.OnBoarding.i(TAG, "notify, Id : " + id);

        try {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created before every post, with low importance and a localized name,
            // so posting works even if the channel was not set up earlier.
            NewApiWrapper.createChannelSimple(
                    notificationManager,
                    CommonConstants$NotificationChannel.APP_UPDATE.getId(),
                    CommonUtils.getLocalizedString(context, CommonConstants$NotificationChannel.APP_UPDATE.getNameResId()),
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.notify(id, noti);
        } catch (Exception e) {
            Log.OnBoarding.e(TAG, "Failed to notify, " + e.getMessage());
        }
    }
}
