/*
 * Reads separate device-context values from preferences, system services and the app environment,
 * each function on its own with no shared state. The BHP endpoint tag can be forced by a stored
 * preference, and otherwise comes from the first three characters of a server URL. The MCF flag is
 * sticky: once an activation is seen it is stored and returned without further checks. The focused
 * package comes from the accessibility focus tracker combined with the window tracker.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

import accessibility.BixbyTouchAccessibilityService
import android.app.ActivityManager
import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Patterns
import com.samsung.android.bixby.agent.core.ext.preferences.BixbyConfigPreferences
import java.util.HashSet
import java.util.Locale
import java.util.Optional
import appcontext.AppContextProvider
import com.samsung.phoebus.utils.Logger2
import environment.AppEnvironment
import environment.DrivingState
import environment.OverrideState
import environment.ServiceType
import environment.StateProvider

object DeviceContextFieldGetter {
    private const val TAG = "DeviceContextFieldGetter"

    fun getCurrentEndpointsBhpUri(): String {
        val metadataServerEnvPrefKey = BixbyConfigPreferences().preferences.sharedPreferences
            .getString("config_bhp_metadata_server_env", "DEFAULT")!!

        // Any stored value other than "DEFAULT", in any letter case, overrides the derived tag.
        if (!"DEFAULT".equals(metadataServerEnvPrefKey, ignoreCase = true)) {
            return metadataServerEnvPrefKey
        }

        val currentHost = getServerType()
        val hostHasSchemeRegex = Patterns.WEB_URL.matcher(currentHost).matches()

        if (hostHasSchemeRegex) {
            val removedScheme = "https://".toPattern().matcher(currentHost).replaceFirst("")
            return removedScheme.substring(0, 3).uppercase(Locale.getDefault())
        }

        // Used only when the server type is not a URL; the same three-character rule applies.
        val bixbyHomeHost = AppEnvironment.getServerConfig().getUrl(ServiceType.BIXBY_HOME_PLATFORM)
        if (bixbyHomeHost.isNotEmpty()) {
            val removedScheme = "https://".toPattern().matcher(bixbyHomeHost).replaceFirst("")
            return removedScheme.substring(0, 3).uppercase(Locale.getDefault())
        }

        // Reached when neither URL is available, returning the stored "DEFAULT" value in its
        // stored case.
        return metadataServerEnvPrefKey
    }

    /**
     * Get the name of the current application in focus.
     * @param context The application context
     * @return The package name of application in focus
     */
    fun getFocusedPackage(context: Context): String? {
        var appInFocus: String? = null

        // The accessibility focus tracker is used only when it reports being enabled.
        val bixbyTouchAccessibilityService =
            BixbyTouchAccessibilityService.focusTracker.takeIf { it.isEnabled() }
        bixbyTouchAccessibilityService?.let {
            val currentFocusedActiveWindow = BixbyTouchAccessibilityService.getActiveWindowPackage(true)

            // A non-empty active window package refreshes the tracker before its focused package
            // is read.
            if (!TextUtils.isEmpty(currentFocusedActiveWindow)) {
                it.updateFocus(currentFocusedActiveWindow)
            }

            appInFocus = it.focusedPackage as String?
        }

        val currentEnvironment = AppEnvironment.getWindowTracker().getLastPackage()
        // While the tracker reports showing, a last package that is in the app registry maps to
        // this app's own package name; otherwise the last package is returned.
        if (AppEnvironment.getWindowTracker().isShowing(context)) {
            val packageAppList = HashSet(AppEnvironment.getAppRegistry().getPackages())

            if (packageAppList.contains(currentEnvironment)) {
                return context.packageName
            }
        } else if (!appInFocus.isNullOrEmpty()) {
            return appInFocus
        }

        return currentEnvironment
    }

    fun getRunningTaskInfo(context: Context): Int? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        //TODO : need to replace getRunningTasks (deprecated official apis)
        val runningTaskInfo = activityManager
            .getRunningTasks(1).run { firstOrNull()?.taskId }.also {
                Logger2.info(TAG, "runningTaskInfo : $it")
            }

        return runningTaskInfo
    }

    fun getServerType(): String {
        return AppEnvironment.getServerConfig().getServerType()
    }

    fun getSmartThingsDevice(context: Context): SmartThingsDevice {
        return DeviceContextDataUpdater.getSmartThingsDevice(context)
    }

    fun getUsageContext(provider: StateProvider): String {
        // Returns "DRIVING" only when the driving state is active and the given provider does not
        // report the override state; otherwise it returns "".
        return if (AppEnvironment.getStateChecker().isActive(DrivingState) && !provider.isActive(OverrideState)) "DRIVING"
        else ""
    }

    //Return whether emphasis tts is enabled or not
    fun isEmphasisTtsEnabled(): Boolean {
        // Both flags must be true: the labs flag in Bixby config preferences and the emphasis flag
        // in the default preferences; a null app context gives false.
        return BixbyConfigPreferences().preferences.sharedPreferences.getBoolean("enable_bixby_labs", false) &&
                Optional.ofNullable(
                    Optional.ofNullable(AppContextProvider.getContext())
                        .map { PreferenceManager.getDefaultSharedPreferences(it) }
                        .orElse(null)
                ).map { it.getBoolean("enable_emphasis_tts", false) }.orElse(false)
    }

    /*
        Return whether mcf is activated or not.
        default value is false
        stored value is returned directly if it already true,
        stored value is also changed to true if mcf is activated
     */
    fun isMcfActivated(context: Context): Boolean {
        val bixbyPreferences = BixbyConfigPreferences().preferences
        // A stored true is returned without looking at processes.
        if (bixbyPreferences.sharedPreferences.getBoolean("mcf_activated", false)) {
            return true
        }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not activated.
        val appProcesses = activityManager.runningAppProcesses ?: return false

        for (appProcess in appProcesses) {
            if (DeviceContextConstants.PACKAGE_MCFDS == appProcess.processName) {
                Logger2.info(TAG, "mcfds process's importance = ${appProcess.importance}")

                // A visible mcfds process means mcf is activated.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    bixbyPreferences.putBoolean("mcf_activated", true)
                    return true
                }
                // Only the first process with the MCF package name is examined; any other
                // importance ends the search with false.
                break
            }
        }
        return false
    }
}
