/*
 * Works out which app is currently acting as a ringer and keeps the result in ringerState for
 * DeviceStateManager to read. update clears the previous value and then tries three sources in
 * order: an active phone call, the top activity of the foreground task, and finally recognized
 * running services. It stops at the first source that gives a recognized ringer. Any failure
 * leaves ringerState null rather than keeping an old value.
 */
package com.samsung.android.bixby.agent.core.ext.context.device.state

import android.app.ActivityManager
import android.content.Context
import apps.PhoneUtils
import helpers.HashCombiner
import com.samsung.phoebus.utils.Logger2

class DeviceRingerManager {
    /**
     * Null until update finds a ringer; every read is logged.
     */
    var ringerState: RingerState? = null
        get() {
            Logger2.info(TAG, "getRingerState()")
            return field
        }
        private set

    private fun getRingerState(packageName: String, type: DeviceRinger): RingerState {
        Logger2.info(TAG, "getRingerState() : $packageName : $type")
        return RingerState(packageName, type)
    }

    private fun getActivityManager(context: Context): ActivityManager? {
        return context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    }

    private fun updateRingerState(context: Context) {
        if (PhoneUtils.isPhoneActive(context)) {
            ringerState = getRingerState(PhoneUtils.getPhonePackageName(context), DeviceRinger.PHONE)
            return
        }
        val activityManager = getActivityManager(context)
        if (activityManager == null) {
            return
        }
        // Only the topmost task is requested, and its top activity is matched by class name.
        val runningTasks = activityManager.getRunningTasks(1)
        if (!runningTasks.isEmpty()) {
            val topActivity = runningTasks[0].topActivity
            if (topActivity != null) {
                val topRinger = DeviceRinger.get(topActivity.className)
                if (topRinger != DeviceRinger.UNRECOGNIZED) {
                    ringerState = getRingerState(topActivity.packageName, topRinger)
                    return
                }
            }
        }
        // Fall back to the most recently active ringer service
        var deviceRinger: DeviceRinger? = null
        var packageName = ""
        // Starts at 0 and the comparison is strict, so services whose lastActivityTime is 0 are
        // skipped and on a tie the first one listed wins; e.g. ringer services at 100 and 250 plus
        // an unrecognized one at 900 yield the one at 250.
        var lastActivityTime = 0L
        try {
            for (runningServiceInfo in activityManager.getRunningServices(Int.MAX_VALUE)) {
                val serviceRinger = DeviceRinger.get(runningServiceInfo.service.className)
                if (serviceRinger != DeviceRinger.UNRECOGNIZED && runningServiceInfo.lastActivityTime > lastActivityTime) {
                    packageName = runningServiceInfo.service.packageName
                    lastActivityTime = runningServiceInfo.lastActivityTime
                    deviceRinger = serviceRinger
                }
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "exception while getRunningServices: " + e.message)
            // A failed scan leaves ringerState at the null set by update.
            return
        }
        if (deviceRinger == null) {
            return
        }
        ringerState = getRingerState(packageName, deviceRinger)
    }

    fun update(context: Context) {
        Logger2.info(TAG, "update() +")
        // Cleared first so a failed or empty lookup does not leave the previous ringer visible.
        ringerState = null
        try {
            updateRingerState(context)
        } catch (e: Exception) {
            Logger2.error(TAG, HashCombiner.combine(e, "updateRingerState() failed "))
        }
        Logger2.info(TAG, "update() -")
    }

    companion object {
        private const val TAG = "DeviceRingerManager"
    }
}
