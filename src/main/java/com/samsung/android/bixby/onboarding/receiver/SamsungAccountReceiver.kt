/*
 * Handles Samsung account sign-in and sign-out broadcasts. On sign-in it starts one of two
 * onboarding services, picked by whether unified PN is supported. It skips this if the device is
 * already provisioned, if provisioning is already running, or if the setup wizard is unfinished on
 * devices that support onboarding during setup. On sign-out it resets the marketing user id, asks
 * PDS sync to wipe, and unregisters the device and revokes consent in parallel. It then clears app
 * data, keeping a single TnC override, and kills its own process.
 */
package com.samsung.android.bixby.onboarding.receiver

import account.SaAccount
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import appcontext.AppContextProvider
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo
import com.samsung.android.sdk.smp.Smp
import com.samsung.svoice.sync.PlmUploadService
import component.ServiceComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import pn.PnType
import preference.PreferenceFactory
import sa.ListUtils
import settings.SettingsReader
import util.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag

private const val TAG = "SamsungAccountReceiver"

class SamsungAccountReceiver : BroadcastReceiver() {

    private companion object {
        /**
         * Scans the running tasks with no count limit (Int.MAX_VALUE) and reports true as soon as
         * a task's base activity is ProvisioningActivity. Wrapping the iterator in Iterable allows
         * forEach with a non-local return.
         */
        fun isProvisioningActivityRunning(context: Context): Boolean {
            val mActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            Iterable { mActivityManager.getRunningTasks(Int.MAX_VALUE).iterator() }
                .forEach { runningTaskInfo ->
                    if (runningTaskInfo.baseActivity?.className == "com.samsung.android.bixby.onboarding.provision.ProvisioningActivity") {
                        return true
                    }
                }
            return false
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        AppLogger.OnBoarding.info(TAG, "onReceive, Action : $action")

        if (action == "com.samsung.account.SAMSUNGACCOUNT_SIGNIN_COMPLETED") {
            // On devices that support onboarding during setup, sign-in is ignored until the setup
            // wizard finishes.
            if (FeatureFlag.SUPPORTS_BIXBY_ONBOARDING_DURING_SUW.isEnabled()
                && ActivityStarter.isSetupWizardCompleted(context).not()
            ) {
                return
            }

            if (FeatureFlag.SUPPORTS_SILENT_ONBOARDING.isEnabled().not()) {
                AppLogger.OnBoarding.info(TAG, "Silent Onboarding is not supported")
                return
            }

            when (if (FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled()) PnType.SA_UNIFIED_PN else PnType.BIXBY_PN) {
                PnType.SA_UNIFIED_PN -> {
                    if (SettingsReader.isProvisioned()) {
                        return
                    }
                    // The consent timestamp is stored before the running-activity check, so it is
                    // written even when no service gets started.
                    val required_consent_updated_time = System.currentTimeMillis()
                    // If the preference provider is missing, the exception leaves onReceive
                    // uncaught.
                    if (e_2.k_2 == null) {
                        throw IllegalStateException("PreferencesProvider not injected yet")
                    }
                    PreferenceFactory.get("preference_bixby_samsung_consent_management_service").store.putLong(
                        "required_consent_updated_time", required_consent_updated_time)

                    if (isProvisioningActivityRunning(context)) return
                    Intent().also { intent ->
                        intent.action = "com.samsung.android.bixby.onboarding.action.START_SA_UNIFIED_PN_ONBOARDING"
                        intent.setClassName(context, "com.samsung.android.bixby.onboarding.provision.service.SaUnifiedPnOnboardingService")
                        context.startService(intent)
                    }
                }

                PnType.BIXBY_PN -> {
                    // The Bixby PN path checks both conditions before it starts the service, and
                    // it stores no timestamp.
                    if (SettingsReader.isProvisioned() || isProvisioningActivityRunning(context)) {
                        return
                    }
                    Intent().also { intent ->
                        intent.action = "com.samsung.android.bixby.onboarding.action.START_SA_SILENT_ONBOARDING"
                        intent.setClassName(context, "com.samsung.android.bixby.onboarding.provision.service.SaSilentOnboardingService")
                        context.startService(intent)
                    }
                }
            }

        } else if (action == "com.samsung.account.SAMSUNGACCOUNT_SIGNOUT_COMPLETED") {
            if (FeatureFlag.IS_MARKETING_INFO_INTEGRATED_INTO_SAMSUNG_ACCOUNT.isEnabled()) {
                try {
                    AppLogger.Common.info("SmpTool", "resetUserId")
                    // A null guid clears the user id in the SMP SDK. A failure is only logged, so
                    // sign-out cleanup carries on.
                    Smp.setGuid(context.applicationContext, null)
                } catch (e: Exception) {
                    AppLogger.Common.error("SmpTool", "resetUserId failed: ${e}")
                }
            }

            // The wipe intent goes to the PDS sync component, which is handed to PlmUploadService
            // to queue.
            Intent("com.velrinor.upload.WIPE_ALL").setClassName(
                context.packageName,
                ServiceComponent.PDS_SYNC.getClassName()
            ).also {
                AppLogger.OnBoarding.info(TAG, "stopPdsSync - enqueueWork -->")
                PlmUploadService.a(context, it)
            }

            if (SettingsReader.isSaSignedIn()) {
                // An empty JSON string or a parse failure falls back to an account with four empty
                // fields. For example, "" yields SaAccount("", "", "", "").
                val sdk = ListUtils.getSaInfoJson()!!.takeIf { it.isNotEmpty() }?.let { sInfo ->
                    try {
                        val info: SaInfo? = Gson().fromJson(sInfo, SaInfo::class.java)
                        SaAccount(
                            info?.userId ?: "",
                            info?.authToken ?: "",
                            info?.apiServerUrl ?: "",
                            info?.authServerUrl ?: ""
                        )
                    } catch (e: JsonParseException) {
                        AppLogger.OnBoarding.error(TAG, "Failed to get saInfo: ${e.message}")
                        null
                    }
                } ?: SaAccount("", "", "", "")

                if (sdk.isValid) {
                    val scope = CoroutineScope(Dispatchers.Default)
                    val unregisterJob = scope.launch {
                        SignOutHandler.unregisterDevice(sdk)
                    }
                    val revokeJob = scope.launch {
                        SignOutHandler.revokeConsent(sdk)
                    }
                    // Blocks until both jobs finish, so they are not cut off by the data clear and
                    // the process kill below.
                    runBlocking { joinAll(unregisterJob, revokeJob) }
                }
            }

            AppLogger.OnBoarding.info(TAG, "clearAndCloseApp")
            // The override is read before clearAppData, because clearing would lose it.
            val tnc = context.getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE).getString("tnc_overriding", "None") ?: "None"
            AppContextProvider.clearAppData()
            // Restore the TnC override value after the data has been cleared
            if (tnc == "DowngradeAllAgreedTncs") {
                // commit writes synchronously, so the restored values are saved before the process
                // is killed.
                context.getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE).edit().putString("tnc_overriding", "DowngradeAllAgreedTncs").commit()
                context.getSharedPreferences(context.packageName+"_preferences", Context.MODE_PRIVATE).edit().putString("debug_assi_home_tnc_overriding", "1").commit()
            }

            AppContextProvider.closeApp()
            goAsync().finish()
            // The broadcast is finished just above, and then the app's own process is killed.
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
