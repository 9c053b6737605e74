/*
 * Keeps in-app notifications scheduled through WorkManager. A unique daily FetchWorker polling job
 * runs while any of the three in-app channels is enabled. registerNotifications turns fetched
 * Notification items into Content, picks one that is due within the next day and queues a single
 * NotifyWorker for it. InAppNotiStore.COMPANION is the shared state: it holds the pending Content,
 * the last notified id, the set of notified ids and the push topic. Channel block changes start or
 * stop polling, and cancellation clears both the posted notification and the stored pending
 * Content when their ids match.
 */
package com.samsung.android.bixby.settings.inappnoti

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.samsung.android.bixby.agent.common.AppComponents
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.push.PushManager
import com.samsung.android.bixby.agent.data.companionrepository.vo.notification.Notification
import com.samsung.android.bixby.settings.inappnoti.data.Content
import java.util.concurrent.TimeUnit

class InAppNotificationManager {

    /**
     * A null or unrelated channel id falls through without touching WorkManager. For an in-app
     * channel, the combined state of all three channels, not just the changed one, decides whether
     * polling is registered or cancelled.
     */
    fun handleChannelBlockChange(context: Context, channelId: String?) {
        // Only the in-app notification channels affect fetch polling
        val configIds = listOf(
            AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_USEFUL_COMMANDS.channelId,
            AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_EVENTS.channelId,
            AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.channelId
        )
        if (configIds.contains(channelId)) {
            if (isInAppChannelEnabled(context)) {
                registerFetchPolling(context)
            } else {
                cancelFetchPolling(context)
            }
        }
    }

    private fun cancelFetchPolling(context: Context) {
        LogModule.Settings.info(TAG, "cancelFetchPolling()")
        // Cancelling by this tag also removes the unique periodic work, because
        // registerFetchPolling uses the same string as both its unique name and its tag.
        WorkManager.getInstance(context).cancelAllWorkByTag(FETCH_POLLING_WORK_TAG)
    }

    /**
     * The two checks are independent. A notification already posted is removed when it was the
     * last one notified, and a scheduled but not yet posted Content is cleared from the store when
     * its id matches.
     */
    fun cancelNotification(notificationId: String) {
        if (InAppNotiStore.COMPANION.getLastNotifiedId() == notificationId) {
            val notificationManager = ContextHolder.getContext()!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(49)
        }
        val content = InAppNotiStore.COMPANION.getContent()
        if (content?.id == notificationId) {
            InAppNotiStore.COMPANION.clearContent()
        }
    }

    fun clearNotificationHistory() {
        InAppNotiStore.COMPANION.resetContent()
    }

    companion object {
        private const val TAG = "InAppNotificationManager"
        private const val NOTIFY_WORK_TAG = "NotifyWork"
        private const val FETCH_POLLING_WORK_TAG = "FetchPollingWork"

        @JvmStatic
        fun subscribePushTopic() {
            LogModule.Settings.debug(TAG, "subscribePushTopic")
            val pushTopic = InAppNotiStore.COMPANION.pushTopic
            // An empty topic means no subscription is made. An IllegalStateException from
            // PushManager is logged and swallowed, so the caller carries on.
            if (pushTopic.isNotEmpty()) {
                try {
                    PushManager.getInstance().subscribeTopic(pushTopic)
                } catch (e: IllegalStateException) {
                    LogModule.Settings.error(TAG, "Ignore calling by pdssync ${e.localizedMessage}")
                }
            }
        }

        fun registerFetchPolling(context: Context) {
            LogModule.Settings.info(TAG, "registerFetchPolling()")
            val workRequest = PeriodicWorkRequestBuilder<FetchWorker>(1L, TimeUnit.DAYS)
                .addTag(FETCH_POLLING_WORK_TAG)
                .build()
            // KEEP leaves an already enqueued job untouched, so repeated calls from channel
            // changes do not restart the one-day period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                FETCH_POLLING_WORK_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }

        fun registerNotifications(notificationList: List<Notification>) {
            LogModule.Settings.debug(TAG, "registerNotification")
            scheduleEarliest(notificationList.map { Content(it) })
        }

        /**
         * Only one notification is queued at a time, because REPLACE under the fixed unique name
         * drops any earlier pending NotifyWorker. The chosen Content is saved to the store before
         * enqueueing. When nothing qualifies, the existing work and the stored content are left as
         * they were.
         */
        private fun scheduleEarliest(targetNotificationList: List<Content>) {
            val targetNotification = selectNextNotification(targetNotificationList)
            if (targetNotification != null) {
                fun scheduleNotification(target: Content) {
                    val now = System.currentTimeMillis()
                    // The selected time was at or after now when it was filtered, so the delay
                    // falls roughly between 0 and one day in milliseconds.
                    val timeDiff = target.nextScheduledTime - now
                    LogModule.Settings.debug(TAG, "post timeDiff : $timeDiff : $target")
                    InAppNotiStore.COMPANION.saveContent(target)
                    val work = OneTimeWorkRequestBuilder<NotifyWorker>()
                        .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
                        .addTag(NOTIFY_WORK_TAG)
                        .build()
                    WorkManager.getInstance(ContextHolder.getContext()!!).enqueueUniqueWork(
                        NOTIFY_WORK_TAG, ExistingWorkPolicy.REPLACE, work
                    )
                }
                scheduleNotification(targetNotification)
            }
        }

        /**
         * Keeps items due in the half-open window [now, now + 24 h), drops ids the store already
         * marks as notified, then returns the lowest type, or null when nothing survives. Example:
         * with now = 1,000 ms the horizon is 86,401,000, so an item at 86,401,000 is excluded and
         * one at 1,000 is kept; between survivors of type 1 and type 2, type 1 wins.
         */
        fun selectNextNotification(originalNotificationList: List<Content>): Content? {
            val now = System.currentTimeMillis()
            val horizon = now + TimeUnit.DAYS.toMillis(1)
            return originalNotificationList.filter {
                now <= it.nextScheduledTime && it.nextScheduledTime < horizon
            }.filter {
                !InAppNotiStore.COMPANION.isNotified(it.id)
            }.minByOrNull { // lower value is higher priority
                it.type
            }
        }

        /**
         * Below API 26 channels do not exist, and the result is false.
         */
        fun isInAppChannelEnabled(context: Context): Boolean {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    LogModule.Settings.info(
                        TAG,
                        "isInAppNotificationChannelEnabled : " +
                            "${notificationManager.getNotificationChannel(AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_USEFUL_COMMANDS.channelId).importance}/ " +
                            "${notificationManager.getNotificationChannel(AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_EVENTS.channelId).importance}/ " +
                            "${notificationManager.getNotificationChannel(AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.channelId).importance}"
                    )
                    // The three importances are summed, so the result is false only when they add
                    // up to zero, e.g. all three blocked with IMPORTANCE_NONE (0), while 0 + 0 + 3
                    // gives true. A missing channel makes getNotificationChannel return null, and
                    // the resulting NPE lands in the catch, which defaults to true.
                    notificationManager.getNotificationChannel(AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_USEFUL_COMMANDS.channelId).importance +
                        notificationManager.getNotificationChannel(AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_EVENTS.channelId).importance +
                        notificationManager.getNotificationChannel(AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.channelId).importance != 0
                } catch (e: NullPointerException) {
                    LogModule.Settings.error(TAG, "In-App Notification's default is ON : ${e.message}")
                    true
                }
            } else {
                false
            }
        }
    }
}
