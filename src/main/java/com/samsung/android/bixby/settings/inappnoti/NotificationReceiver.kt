/*
 * Receives broadcasts for in-app notifications and maps each action onto InAppNotificationManager
 * or a WorkManager job. Channel block changes toggle fetch polling, the clear and cancel actions
 * update the stored notification state, and the force action queues an immediate fetch. All
 * handling runs in a GlobalScope coroutine launched from onReceive.
 */
package com.samsung.android.bixby.settings.inappnoti

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a null action becomes an empty string and falls to the else branch,
        // which does nothing.
        val action = intent?.action ?: ""
        // The coroutine continues after onReceive returns, so the handling below runs
        // asynchronously and is not tied to the receiver's lifetime.
        GlobalScope.launch {
            LogModule.Settings.info(TAG, "onReceive : $action")
            when (action) {
                ACTION_CHANNEL_BLOCK_STATE_CHANGED -> {
                    // This action is handled only from API 28 onward, and only when a context was
                    // passed in.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (context != null) {
                            InAppNotificationManager().handleChannelBlockChange(
                                context,
                                intent?.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID)
                            )
                        }
                    }
                }
                ACTION_CLEAR_NOTIFICATION_HISTORY -> {
                    // Resets the stored notification content through the shared store; no
                    // WorkManager job is touched here.
                    InAppNotificationManager().clearNotificationHistory()
                }
                ACTION_CANCEL_NOTIFICATION -> {
                    InAppNotificationManager().cancelNotification(intent?.getStringExtra(EXTRA_NOTIFICATION_ID) ?: "")
                }
                ACTION_FETCH_FORCE -> {
                    // A plain, non-unique one-time FetchWorker separate from the daily unique
                    // polling job, so each broadcast queues another run.
                    OneTimeWorkRequestBuilder<FetchWorker>().build().also {
                        WorkManager.getInstance(ContextHolder.getContext()!!).enqueue(it)
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {
        private const val TAG = "NotificationReceiver"
        private const val ACTION_CHANNEL_BLOCK_STATE_CHANGED =
            "android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED"
        private const val ACTION_CLEAR_NOTIFICATION_HISTORY =
            "com.samsung.android.bixby.settings.notification.CLEAR_NOTIFICATION_HISTORY"
        private const val ACTION_CANCEL_NOTIFICATION =
            "com.samsung.android.bixby.settings.notification.CANCEL_NOTIFICATION"
        private const val ACTION_FETCH_FORCE =
            "com.samsung.android.bixby.settings.notification.FETCH_LIST_FORCE"
        private const val EXTRA_NOTIFICATION_ID = "notificationId"
    }
}
