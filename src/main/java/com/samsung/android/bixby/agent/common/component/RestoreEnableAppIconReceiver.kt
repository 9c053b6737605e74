/*
 * Restores the app-screen launcher icon when a broadcast reports that the home launcher activity
 * was enabled. The extras carry a list of component names, and each name is also a key to that
 * component's int enabled state in the same bundle. A restore runs only when that state is enabled
 * and both feature-flag checks allow it. The restore then sets three component states, writes a
 * system setting, asks the app's shortcut handling to refresh, and records the status when
 * StatusManager is enabled.
 */
package com.samsung.android.bixby.agent.common.component

import logging.AppLogger
import config.DebugConfigReader

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

import device.FeatureFlag

import status.StatusManager

class RestoreEnableAppIconReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        val bundle = intent.extras ?: return
        // A missing intent, extras bundle or "ActivityList" entry ends the call with no change.
        val activityList = bundle.getStringArrayList("ActivityList") ?: return
        for (key in activityList) {
            // A name with no int in the bundle reads as 0, which is
            // COMPONENT_ENABLED_STATE_DEFAULT, so it can never match the enabled state (1) checked
            // below.
            val value = bundle.getInt(key, 0)
            AppLogger.Common.i(TAG, "Component[$key]: state[$value]")
            // Only this one component triggers a restore; if the list names it twice with state 1,
            // the whole restore runs twice.
            if ("com.samsung.android.bixby.assistanthome.AssistantHomeLauncherActivity" == key && PackageManager.COMPONENT_ENABLED_STATE_ENABLED == value) {
                // Devices without the global settings entry point never restore the icon.
                if (!FeatureFlag.SUPPORT_GLOBAL_SETTING_ENTRY_POINT.isEnabled) {
                    AppLogger.Common.i(TAG, "restoreEnableAppIcon - No need for GLOBAL_SETTING_ENTRY_POINT not supported device.")
                } else if (FeatureFlag.FORCE_SHOW_BIXBY_ON_APPS_SCREEN.isEnabled) {
                    AppLogger.Common.i(TAG, "restoreEnableAppIcon - No need for FORCE_SHOW_BIXBY_ON_APPS_SCREEN enabled.")
                } else {
                    // With a null context the safe call skips the restore, and it logs nothing.
                    context?.apply {
                        // DONT_KILL_APP applies each state change without stopping the app's
                        // process.
                        packageManager.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.samsung.android.bixby.assistanthome.AssistantHomeLauncherActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                        packageManager.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.samsung.android.bixby.assistanthome.SwitchableLauncherActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                        // After a restore the two launcher activities above are enabled and this
                        // one is disabled.
                        packageManager.setComponentEnabledSetting(
                            ComponentName(
                                this,
                                "com.samsung.android.bixby.assistanthome.SearchableLauncherActivity"
                            ),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )
                        // Value 1 marks showing the app icon as enabled in system settings.
                        Settings.System.putInt(
                            contentResolver, "bixby_setting_show_app_icon_enabled", 1
                        )
                        Intent("com.samsung.android.bixby.agent.cn.shortcut.action.SHORTCUT_UPDATE_NEEDED").apply {
                            // setPackage limits delivery of the refresh broadcast to receivers in
                            // this app's own package.
                            setPackage(packageName)
                            sendBroadcast(this)
                        }
                        // Record the restored "show on apps screen" status
                        if (StatusManager.enabled) {
                            // With no entry under this key, nothing is recorded, but the restore
                            // above still counts as done.
                            val entry = StatusManager.entries["show_bixby_on_apps_screen"]
                            if (entry != null) {
                                // The entry's converter turns the boolean true into the string
                                // that is stored under the entry's own key.
                                val statusValue = entry.converter.convert(true)
                                val statusKey = entry.key
                                AppLogger.Common.d("StatusLoggingHelper", "logStatusManual - $statusKey : $statusValue")
                                DebugConfigReader.putString(statusKey, statusValue)
                            }
                        }
                        AppLogger.Common.i(TAG, "restoreEnableAppIcon done!")
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "RestoreEnableAppIconReceiver"
    }
}
