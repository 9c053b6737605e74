/*
 * Renames this app's notification channels in the new language when the system locale changes.
 * onReceive filters for the locale-changed action and hands the work to an IO coroutine, so the
 * renaming runs off the main thread after onReceive has returned. updateNotification walks the
 * channel ids from the manager, and isNeedToUpdateNotification decides which of them get renamed.
 */
package com.samsung.android.bixby.agent.common.settings

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.samsung.android.bixby.agent.common.CommonConstants.NotificationChannel
import com.samsung.android.bixby.agent.common.R
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.NewApiWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SystemLocaleChangedReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "SystemLocaleChangedReceiver"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Log.Common.i(TAG, "onReceive")
        // An intent that is null or has no action is ignored.
        val action = intent?.action ?: return

        if (TextUtils.equals(Intent.ACTION_LOCALE_CHANGED, action)) {
            // A fresh scope on the IO dispatcher is built for each matching broadcast.
            val userScope = CoroutineScope(Dispatchers.IO)

            userScope.launch {
                Log.Common.i(TAG, "onReceive :" + intent.action)
                updateNotification(context = context)
            }
        }
    }

    fun updateNotification(context: Context) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channels = NewApiWrapper.getNotificationChannelIds(notificationManager)

        // Only ids that NotificationChannel recognizes are touched; any other channel keeps its
        // current name.
        channels.forEach { channel ->
            Log.Common.d(TAG, "getNotificationChannelIds: " + channel)
            if (NotificationChannel.hasId(channel)) {
                val resourceId = NotificationChannel.getNameResId(channel)
                // A channel whose name resource is R.string.empty is left as it is. Every other
                // recognized channel gets its name string resolved for the context's current
                // locale.
                if (isNeedToUpdateNotification(resourceId)) {
                    NewApiWrapper.updateNotificationChannelName(
                        notificationManager,
                        channel,
                        CommonUtils.getLocalizedString(context, resourceId)
                    )
                }
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun isNeedToUpdateNotification(notificationResourceId: Int): Boolean {
        return R.string.empty != notificationResourceId
    }
}
