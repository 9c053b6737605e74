/*
 * Reacts to a locked-boot-completed broadcast by choosing one of three outcomes. On Android 15 and
 * later, it first checks the app's start records and stops if the app was force-stopped.
 * Otherwise, if the user is already unlocked, it hands off to NotificationHelper. If the user is
 * still locked, it runs LockedBootHandler on an IO coroutine.
 */
package com.samsung.android.bixby.onboarding.receiver

import android.app.ActivityManager
import android.app.ApplicationStartInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import helper.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import startinfo.StartInfoHelper
import util.ActivityStarter

private const val TAG = "LockedBootCompletedReceiver"

class LockedBootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.OnBoarding.info(TAG, "${intent?.action}")
        if (intent?.action != Intent.ACTION_LOCKED_BOOT_COMPLETED) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && context != null) {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (activityManager != null) {
                // Only the first start record is checked. An empty result throws on indexing, and
                // like any other exception it counts as not force-stopped.
                val wasForceStopped = try {
                    val importantReasons =
                        StartInfoHelper.getStartInfos(activityManager)
                    val appStartInfos = importantReasons[0] as ApplicationStartInfo?
                    appStartInfos != null && appStartInfos.wasForceStopped()
                } catch (e: Exception) {
                    false
                }
                if (wasForceStopped) {
                    AppLogger.OnBoarding.info(
                        TAG,
                        "It is delivered when Bixby is removed from stopped state",
                    )
                    return
                }
            }
        }

        // The context can still be null here, because the null check above only guards the
        // start-info lookup.
        if (ActivityStarter.isUserLocked(context).not()) {
            AppLogger.OnBoarding.info(TAG, "This is not user locked state")
            NotificationHelper.onUserUnlocked(context)
            return
        }

        // The coroutine is fire-and-forget and is not tied to goAsync.
        CoroutineScope(Dispatchers.IO).launch {
            LockedBootHandler.handle(context)
        }
    }
}
