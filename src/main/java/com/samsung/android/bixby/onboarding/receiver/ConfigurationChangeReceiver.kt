/*
 * Handles four broadcast actions by refreshing server-backed data, and ignores any other action. A
 * language change asks for the package list again, but only on a provisioned device. An endpoint
 * change or a companion-country change works out a country code and reruns endpoint setup, with a
 * flag that tells the two cases apart. A configuration reset syncs labs features again. The
 * country code comes from the app's shared preferences first, then from settings, then from the
 * device ISO code.
 */
package com.samsung.android.bixby.onboarding.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import appcontext.AppContextProvider
import com.samsung.android.bixby.agent.common.util.datamanager.LabsFeatureManager
import config.DebugConfigReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import repository.RepositoryProvider
import server.ServerRequester
import util.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag

private const val TAG = "ConfigurationChangeReceiver"

/**
 * The injected dispatcher is used only by the reset path; the language-change coroutines run on
 * Dispatchers.Default.
 */
class ConfigurationChangeReceiver(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BroadcastReceiver() {

    companion object {

        private fun updateEndpoints(
            serverAddress: String,
            countryCode: String,
            isServerAddressChanged: Boolean
        ) {
            // The only thing that differs between callers is isServerAddressChanged: the
            // endpoint-change path passes true and the companion-country path passes false.
            ServerRequester(11, false).request({}, {}, serverAddress, countryCode, isServerAddressChanged)
        }
    }

    /**
     * Both calls suspend in turn, so the labs feature check runs only after the sync has returned.
     * An exception skips the check and the success log.
     */
    private suspend fun updateLabsFeatures() {
        RepositoryProvider.getServerRepository().syncLabsFeatures()
        LabsFeatureManager().checkWhenUpdated()
        AppLogger.OnBoarding.info(TAG, "LabsFeatures succeeded")
    }

    private suspend fun requestPackageList() {
        // Headless builds never request the package list; the caller simply gets an early return.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            AppLogger.OnBoarding.info(TAG, "requestPackageList Skip")
            return
        }

        RepositoryProvider.getServerRepository().requestPackageList(true)
        AppLogger.OnBoarding.info(TAG, "PackageList succeeded")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        AppLogger.OnBoarding.info(TAG, "Action : $action")

        when (action) {
            "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED" -> {
                // Unprovisioned devices skip this action entirely, so no async work is started.
                if (RepositoryProvider.getSettingsReader().isProvisioned().not()) return

                // SupervisorJob keeps the two launches independent, so a failure in one does not
                // cancel the other.
                CoroutineScope(Dispatchers.Default + SupervisorJob()).also { dispatcher ->
                    // Keeps the broadcast alive until the coroutine has finished
                    var pendingResult: BroadcastReceiver.PendingResult? = goAsync()
                    // The handler also finishes the pending result, so a failed request still
                    // releases the broadcast. Setting it to null stops it from being finished
                    // twice.
                    dispatcher.launch(CoroutineExceptionHandler { _, _ ->
                        pendingResult?.finish()
                        pendingResult = null
                    }) {
                        requestPackageList()
                        pendingResult?.finish()
                        pendingResult = null
                    }
                    // A second, concurrent package-list request runs only when unified PN is
                    // supported and the stored state equals 2. Its failure is only logged and does
                    // not touch the pending result.
                    if (FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled().not()) return
                    if (RepositoryProvider.getSettingsReader().getUnifiedPnState() != 2) return
                    dispatcher.launch(CoroutineExceptionHandler { _, e ->
                        AppLogger.OnBoarding.info(TAG, "requestPackageList failed : $e")
                    }) { requestPackageList() }
                }
            }
            "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED" -> {
                val changedServerNames = intent?.getStringArrayListExtra("changed_server_names")
                AppLogger.OnBoarding.info(TAG, "changed servers : $changedServerNames")
                // The update goes ahead when the extra is missing or empty, or when it names
                // either server. For example, ["Marketplace"] proceeds, while ["Other"] returns
                // here.
                if (!changedServerNames.isNullOrEmpty()
                    && changedServerNames.contains("Assistant home").not()
                    && changedServerNames.contains("Marketplace").not()
                ) {
                    return
                }

                val serverAddress = DebugConfigReader.getString("bixby_locale")
                // A missing context or preference gives "", which drops through to the settings
                // value and then to the ISO code.
                var countryCode = AppContextProvider.getContext()
                    ?.getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE)
                    ?.getString("assi_home_country_code", "")
                    .orEmpty()
                if (countryCode.isEmpty()) {
                    countryCode = RepositoryProvider.getSettingsReader().getCountryCode()
                }
                if (countryCode.isEmpty()) {
                    countryCode = ActivityStarter.getCountryIsoCode()
                }

                updateEndpoints(serverAddress, countryCode, true)
            }
            "com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED" -> {
                val serverAddress = DebugConfigReader.getString("bixby_locale")
                var countryCode = AppContextProvider.getContext()
                    ?.getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE)
                    ?.getString("assi_home_country_code", "")
                    .orEmpty()
                if (countryCode.isEmpty()) {
                    countryCode = RepositoryProvider.getSettingsReader().getCountryCode()
                }
                if (countryCode.isEmpty()) {
                    countryCode = ActivityStarter.getCountryIsoCode()
                }

                updateEndpoints(serverAddress, countryCode, false)
            }

            "com.samsung.android.bixby.action.RESET_CONFIGURATION" -> {
                // The sync runs on its own new scope, detached from the broadcast's lifetime.
                CoroutineScope(ioDispatcher).launch {
                    updateLabsFeatures()
                }
            }
        }

    }
}
