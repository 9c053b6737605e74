/*
 * Builds and posts the onboarding app-update notifications. setNotification maps a type from 17 to
 * 21 to a queued, download-start, installing or result view, and updateProgress redraws the
 * download view with a percentage and sizes. The download, queued and progress views share id 257,
 * installing uses 258, and results are posted under their own type 259 or 260, so each stage
 * replaces or cancels the one before it. Ongoing views come from one layout through
 * createRemoteViews and buildNotification, and every post goes through postNotification, which
 * ensures the channel exists first.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.onboarding.DrawableResources;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.model.Injection;

import java.util.ArrayList;

public class AppUpdateNotificationManager {
    private static AppUpdateNotificationManager sInstance;
    private Context context;
    /**
     * Copied once from the provisioning repository in the constructor, so later changes to the
     * repository's list are not seen here. showQueuedNotification uses it for the queue position.
     */
    private ArrayList<String> pendingPackages;

    private AppUpdateNotificationManager(Context context) {
        this.pendingPackages = new ArrayList<>();
        this.context = context;
        this.pendingPackages.addAll(Injection.provideProvisioningRepository().getAppUpdateList());
    }

    /**
     * A RuntimeException from the system service is logged and swallowed, so cancelling does not
     * pass it on to the caller.
     */
    private void cancelNotification(int id) {
        LogModule.OnBoarding.info("AppUpdateNotificationManager", "cancel, Id : " + id);
        try {
            NotificationManager manager = (NotificationManager) this.context.getSystemService("notification");
            manager.cancel(id);
        } catch (RuntimeException e) {
            LogModule.OnBoarding.error("AppUpdateNotificationManager", "Failed to cancel, " + e.getMessage());
        }
    }

    /**
     * Posts under id 257 with size, determinate bar and cancel button visible, replacing a queued
     * view posted under the same id.
     */
    private void showDownloadStartNotification(String packageName) {
        RemoteViews remoteViews = createRemoteViews();
        remoteViews.setViewVisibility(OnboardingViewIds.app_size, View.VISIBLE);
        remoteViews.setViewVisibility(OnboardingViewIds.progress_bar, View.VISIBLE);
        remoteViews.setViewVisibility(OnboardingViewIds.in_progress_bar, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.installing, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.cancel_container, View.VISIBLE);
        remoteViews.setViewVisibility(OnboardingViewIds.app_name, View.VISIBLE);
        remoteViews.setTextViewText(OnboardingViewIds.app_name, PackageUtils.getAppLabel(packageName));
        postNotification(257, buildNotification(remoteViews));
    }

    private void showInstallingNotification(String packageName) {
        // Removes the download notification first because installing is posted under a different
        // id (258). In this stage the cancel button and the percentage are hidden.
        cancelNotification(257);
        RemoteViews remoteViews = createRemoteViews();
        remoteViews.setViewVisibility(OnboardingViewIds.app_size, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.progress_bar, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.in_progress_bar, View.VISIBLE);
        remoteViews.setViewVisibility(OnboardingViewIds.installing, View.VISIBLE);
        remoteViews.setViewVisibility(OnboardingViewIds.cancel_container, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.app_name, View.VISIBLE);
        remoteViews.setTextViewText(OnboardingViewIds.app_name, PackageUtils.getAppLabel(packageName));
        // Adds 24 dp, converted to pixels, of right padding to the indeterminate bar.
        remoteViews.setViewPadding(OnboardingViewIds.in_progress_bar, 0, 0, (int) CommonUtils.dpToPxInt(this.context, 24), 0);
        remoteViews.setViewVisibility(OnboardingViewIds.progress_percent_divider, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.progress_percent, View.GONE);
        postNotification(258, buildNotification(remoteViews));
    }

    private void showQueuedNotification(String packageName) {
        RemoteViews remoteViews = createRemoteViews();
        remoteViews.setViewVisibility(OnboardingViewIds.progress_bar, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.in_progress_bar, View.VISIBLE);
        remoteViews.setViewVisibility(OnboardingViewIds.installing, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.cancel_container, View.GONE);
        remoteViews.setViewVisibility(OnboardingViewIds.app_name, View.VISIBLE);
        remoteViews.setTextViewText(OnboardingViewIds.app_name, PackageUtils.getAppLabel(packageName));
        remoteViews.setViewPadding(OnboardingViewIds.in_progress_bar, 0, 0, (int) CommonUtils.dpToPxInt(this.context, 24), 0);
        // The percentage shows 0 until updateProgress redraws the view under the same id 257.
        remoteViews.setTextViewText(OnboardingViewIds.progress_percent, this.context.getString(StringResources.onboarding_provision_appupdate_percent, 0));
        // Queue position is indexOf plus 1 over the list size. With pending [a, b, c] and package
        // b this passes 2 and 3, and a package missing from the list gives position 0.
        remoteViews.setTextViewText(OnboardingViewIds.progress_index, this.context.getString(StringResources.onboarding_provision_appupdate_downloading_order_count, this.pendingPackages.indexOf(packageName) + 1, Integer.valueOf(this.pendingPackages.size())));
        postNotification(257, buildNotification(remoteViews));
    }

    private void showResultNotification(String packageName, int notificationType) {
        String resultText;
        // Cancels the installing notification, then posts the result under its type id (259 or
        // 260), which cancelNotifications does not clear.
        cancelNotification(258);
        String appName = PackageUtils.getAppLabel(packageName);
        switch (notificationType) {
            case 259:
                resultText = this.context.getString(StringResources.onboarding_provision_appupdate_complete);
                break;
            case 260:
                resultText = this.context.getString(StringResources.onboarding_provision_appupdate_could_not_complete_updates);
                break;
            // Any other type gets empty body text; setNotification only passes 259 or 260.
            default:
                resultText = "";
                break;
        }
        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this.context, AppComponents.NotificationChannel2.APP_UPDATE.getChannelId());
        notiBuilder.setContentTitle(appName);
        notiBuilder.setContentText(resultText);
        notiBuilder.setSmallIcon(DrawableResources.onboarding_provision_appupdate_animated_0);
        notiBuilder.setWhen(System.currentTimeMillis());
        // Unlike the progress views, the result can be dismissed: it is cancelled on tap, is not
        // ongoing and has default priority.
        notiBuilder.setAutoCancel(true);
        notiBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        postNotification(notificationType, notiBuilder.build());
    }

    /**
     * Wraps a RemoteViews in an ongoing, high-priority notification on the app-update channel, so
     * the user cannot swipe it away while a stage is running.
     */
    private Notification buildNotification(RemoteViews remoteViews) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, AppComponents.NotificationChannel2.APP_UPDATE.getChannelId());
        builder.setContentTitle(this.context.getString(StringResources.onboarding_base_bixby_voice));
        builder.setSmallIcon(DrawableResources.onboarding_provision_appupdate_animated_icon);
        builder.setOngoing(true);
        builder.setContent(remoteViews);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        return builder.build();
    }

    private RemoteViews createRemoteViews() {
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.APP_UPDATE_CANCEL");
        intent.setPackage(this.context.getPackageName());
        intent.setClass(this.context, AppUpdateReceiver.class);
        // The explicit package and class send the cancel tap only to AppUpdateReceiver. Every view
        // uses request code 0 with FLAG_UPDATE_CURRENT, so they all share one
        // PendingIntent.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(this.context, 0, intent, NewApiWrapper.getPendingIntentFlags(false) | PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), LayoutResourceIds.onboarding_provision_appupdate_download_noti_layout);
        // A max of 0 with indeterminate true makes the installing bar animate without a value;
        // each caller decides whether it is visible.
        remoteViews.setProgressBar(OnboardingViewIds.in_progress_bar, 0, 0, true);
        remoteViews.setOnClickPendingIntent(OnboardingViewIds.cancel, cancelIntent);
        return remoteViews;
    }

    /**
     * Double-checked creation, so the constructor, and with it the load of the pending package
     * list, runs once.
     */
    public static AppUpdateNotificationManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppUpdateNotificationManager.class) {
                if (sInstance == null) {
                    sInstance = new AppUpdateNotificationManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private void postNotification(int id, Notification notification) {
        LogModule.OnBoarding.info("AppUpdateNotificationManager", "notify, Id : " + id);
        try {
            NotificationManager manager = (NotificationManager) this.context.getSystemService("notification");
            AppComponents.NotificationChannel2 channel = AppComponents.NotificationChannel2.APP_UPDATE;
            // Creates the channel with importance 2 before every notify, so even the first post
            // has a channel. Any exception, including one from notify, is only logged.
            NewApiWrapper.createChannelSimple(manager, channel.getChannelId(), CommonUtils.getLocalizedString(this.context, channel.getNameResId()), 2);
            manager.notify(id, notification);
        } catch (Exception e) {
            LogModule.OnBoarding.error("AppUpdateNotificationManager", "Failed to notify, " + e.getMessage());
        }
    }

    /**
     * Clears ids 257, 258 and 261 and leaves the result notifications 259 and 260 in place.
     */
    public void cancelNotifications() {
        cancelNotification(257);
        cancelNotification(258);
        cancelNotification(261);
    }


    /**
     * Maps 17 to queued, 18 to download start, 19 to installing, 20 to complete and 21 to
     * could-not-complete. Any other value only produces the log line.
     */
    public void setNotification(int id, String packageName) {
        LogModule.OnBoarding.info("AppUpdateNotificationManager", "setNotification, Type : " + id + ", Package : " + packageName);
        switch (id) {
            case 17:
                showQueuedNotification(packageName);
                return;
            case 18:
                showDownloadStartNotification(packageName);
                return;
            case 19:
                showInstallingNotification(packageName);
                return;
            case 20:
                showResultNotification(packageName, 259);
                return;
            case 21:
                showResultNotification(packageName, 260);
                return;
            default:
                return;
        }
    }

    public void updateProgress(int progress, long appSize, String packageName) {
        LogModule.OnBoarding.info("AppUpdateNotificationManager", "updateProgress, Progress : " + progress);
        // Negative progress is treated as 0 before the size and the bar are computed.
        if (progress < 0) {
            progress = 0;
        }
        // The downloaded size is estimated from the percentage: progress 40 with appSize
        // 50,000,000 gives 20,000,000 before formatting. Float math avoids the 0 that integer
        // division would give below 100.
        String downloadedSize = CommonUtils.formatMegabytes((progress / 100.0f) * appSize);
        String fullSize = CommonUtils.formatMegabytes(appSize);
        RemoteViews remoteViews = createRemoteViews();
        // A fixed max of 100 makes progress a percentage, and posting under 257 replaces the
        // previous download view on each call.
        remoteViews.setProgressBar(OnboardingViewIds.progress_bar, 100, progress, false);
        remoteViews.setViewVisibility(OnboardingViewIds.app_name, View.VISIBLE);
        remoteViews.setTextViewText(OnboardingViewIds.app_name, PackageUtils.getAppLabel(packageName));
        remoteViews.setTextViewText(OnboardingViewIds.progress_percent, this.context.getString(StringResources.onboarding_provision_appupdate_percent, progress));
        remoteViews.setTextViewText(OnboardingViewIds.app_size, this.context.getString(StringResources.onboarding_provision_appupdate_downloading_file_size, downloadedSize, fullSize));
        postNotification(257, buildNotification(remoteViews));
    }
}
