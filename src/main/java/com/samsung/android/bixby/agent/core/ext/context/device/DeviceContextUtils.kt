/*
 * Reads device state for the context from system services, global and system settings, and the
 * device info provider, and turns each into a plain value. The volume getters share
 * getStreamVolume, and the on/off global toggles share getGlobalSettingState. Wifi, ringer and
 * do-not-disturb keep their own mappings because their raw values are not simple flags.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.provider.Telephony
import android.text.TextUtils
import yd.AppEnvironment
import yd.RoutingChangeListener

object DeviceContextUtils {

    private const val WIFI_ON_WITH_AIRPLAIN_MODE = 2
    private const val WIFI_ON = 1

    private fun getGlobalSettingState(context: Context, name: String): String {
        val isOn = Settings.Global.getInt(context.contentResolver, name, 0)
        // Any nonzero value counts as on; a missing setting reads as 0 and gives off.
        return if (isOn != 0) {
            "on"
        } else {
            "off"
        }
    }

    @JvmStatic
    fun getStreamVolume(context: Context, streamType: Int): Int {
        val volumeLevel = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.getStreamVolume(streamType)
        // Returns -1 when the audio service is unavailable, so callers can tell that apart from a
        // real volume of 0.
        return volumeLevel ?: -1
    }

    @JvmStatic
    fun getSystemVolumeLevel(context: Context): Int {
        return getStreamVolume(context, AudioManager.STREAM_SYSTEM)
    }

    @JvmStatic
    fun getRingtoneVolumeLevel(context: Context): Int {
        return getStreamVolume(context, AudioManager.STREAM_RING)
    }

    @JvmStatic
    fun getMediaVolume(context: Context): Int {
        return getStreamVolume(context, AudioManager.STREAM_MUSIC)
    }

    @JvmStatic
    fun getNotificationVolumeLevel(context: Context): Int {
        return getStreamVolume(context, AudioManager.STREAM_NOTIFICATION)
    }

    @JvmStatic
    fun getDefaultSmsPackage(context: Context?): String? {
        return Telephony.Sms.getDefaultSmsPackage(context)
    }

    fun getAirplaneModeState(context: Context) = getGlobalSettingState(context, Settings.Global.AIRPLANE_MODE_ON)

    /**
     * Read from system settings, not global ones; an absent aod_mode key gives off.
     */
    fun getAodState(context: Context) = if (Settings.System.getInt(context.contentResolver, "aod_mode", 0) != 0) "on" else "off"

    fun getBluetoothState(context: Context) = getGlobalSettingState(context, Settings.Global.BLUETOOTH_ON)

    fun getDoNotDisturbState(context: Context): String {
        // Do not disturb counts as on for any filter other than INTERRUPTION_FILTER_ALL, and as
        // off when the service is unavailable.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        return if (notificationManager != null && notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL) "on" else "off"
    }

    fun getMobileDataState(context: Context): String {
        // Reports off whenever the provider value is null or empty, without reading the
        // mobile_data setting.
        return if (TextUtils.isEmpty(AppEnvironment.c().j(RoutingChangeListener.a))) "off" else getGlobalSettingState(context, "mobile_data")
    }

    fun getRingerMode(context: Context): String {
        // A missing setting reads as 0, which matches RINGER_MODE_SILENT, so it yields mute.
        return when (Settings.System.getInt(context.contentResolver, "mode_ringer", 0)) {
            AudioManager.RINGER_MODE_SILENT -> "mute"
            AudioManager.RINGER_MODE_VIBRATE -> "vibrate"
            else -> "sound"
        }
    }

    fun getWifiState(context: Context): String {
        val isOn = Settings.Global.getInt(context.contentResolver, Settings.Global.WIFI_ON, 0)
        // Only 1 and 2 count as on; any other nonzero value gives off, unlike
        // getGlobalSettingState.
        return if (isOn == WIFI_ON || isOn == WIFI_ON_WITH_AIRPLAIN_MODE) {
            "on"
        } else {
            "off"
        }
    }
}
