/*
 * Once the setup wizard reports completion, posts a notification inviting the user to start
 * onboarding, provided the feature flag allows it. The notification channel is created before the
 * post. Tapping the notification opens ProvisioningActivity with a dedicated provisioning action
 * and dismisses the notification. Any exception while posting is logged and swallowed, so the
 * receiver never crashes on it.
 */
package com.samsung.android.bixby.onboarding.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.samsung.android.bixby.onboarding.provision.ProvisioningActivity
import com.samsung.android.bixby.agent.common.util.CommonUtils
import common.ChannelId
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import notification.NotificationChannels
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag

private const val TAG = "DeviceSetUpCompleteReceiver"

class DeviceSetUpCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.OnBoarding.info(TAG, "onReceive: ${intent?.action}")
        // The incoming action is logged before these checks, so broadcasts that are filtered out
        // still show up in the log.
        if (FeatureFlag.SHOW_NOTIFICATION_ON_SUW_COMPLETE.isEnabled().not()) {
            return
        }
        if (context == null) {
            return
        }

        if (intent?.action == "com.sec.android.app.secsetupwizard.SETUPWIZARD_COMPLETE") {
            AppLogger.OnBoarding.info(TAG, "postNotification")
            try {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channelId = ChannelId.START_BIXBY_ONBOARDING
                // The channel is set up before notify so the post has a low-importance channel to
                // land in.
                NotificationChannels.createChannel(
                    notificationManager,
                    channelId.id,
                    CommonUtils.getLocalizedString(context, channelId.nameResId),
                    NotificationManager.IMPORTANCE_LOW
                )

                val builder = buildNotification(context, channelId.id)
                // A fixed notification id means a repeated broadcast replaces the earlier
                // notification instead of adding a second one.
                notificationManager.notify(
                    65,
                    builder.build()
                )
            } catch (e: Exception) {
                AppLogger.OnBoarding.error(TAG, "Failed to notify, ${e.message}")
            }
        }
    }

    companion object {

        private fun buildNotification(
            context: Context,
            channelId: String
        ): NotificationCompat.Builder {
            val intent = Intent(context, ProvisioningActivity::class.java).apply {
                // NEW_TASK is needed because the start comes from outside an activity. CLEAR_TASK
                // drops any existing task of that activity, so provisioning starts fresh.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                action = "com.samsung.android.bixby.onboarding.action.START_PROVISION_BY_NOTIFICATION"
            }
            // Request code 0 with FLAG_IMMUTABLE: the wrapped intent cannot be altered by whoever
            // fires it.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.bixby_push_notification_icon)
                .setContentTitle(CommonUtils.getLocalizedString(context, R.string.app_name_bixby))
                .setContentText(CommonUtils.getLocalizedString(context, R.string.start_onboarding_notification_description))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        }
    }
}
