/*
 * Opens the app store page for downloading the on-device Bixby packages of a language and voice,
 * and can switch on-device mode on once they are all installed. goToDownloadPage shows a progress
 * dialog and, on the main dispatcher, builds the package list, registers a receiver for
 * download-state broadcasts, optionally records the missing packages as a pending request, and
 * starts the store intent. Each broadcast goes through onDownloadStateChanged, which tracks
 * packages in flight and shrinks or drops the pending request. All state lives in this singleton's
 * fields and is shared by every caller.
 */
package com.samsung.android.bixby.settings.ondevicebixby

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.ArraySet
import android.view.Gravity
import android.view.WindowManager
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.pkg.PackageUtils
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettingsData
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object PackageDownloadManager {

    /**
     * Set only when the caller asks for on-device mode to be turned on after download; cleared
     * once its list empties or when one of its packages is cancelled or fails.
     */
    private var pendingRequest: RequestingContract? = null
    /**
     * Non-null exactly while a receiver is registered, which guards both registration and
     * unregistration against running twice.
     */
    private var downloadReceiver: BroadcastReceiver? = null
    /**
     * Packages reported as started but not yet finished; when this becomes empty the receiver is
     * unregistered.
     */
    private val downloadingPackages = ArraySet<String>()

    /**
     * packageNameList is mutable because it shrinks as each listed package is installed.
     */
    data class RequestingContract (
        val languageCode: String,
        val voiceCode: String,
        val packageNameList: MutableList<String> = ArrayList()
    )

    /**
     * The list returned by StubUtils becomes the product list of the store intent.
     */
    private fun getAppListForMultiDownload(
        requestedAppsList: List<String>
    ): List<String> = StubUtils.getUpdatablePackages(
        CommonContextHolder.getApplicationContext(),
        requestedAppsList
    )

    /**
     * Returns without launching anything when no on-device Bixby exists for the language or it has
     * no applications; the caller still dismisses its dialog.
     */
    private suspend fun runDownloadBlocking(
        languageCode: String,
        voiceCode: String,
        shouldTurnOnIfDownloaded: Boolean,
        ttsOnly: Boolean
    ) {
        coroutineScope {
            val bixby =
                ProvisionDataManager.findOnDeviceBixby(languageCode) ?: return@coroutineScope
            val applications = bixby.applicationList
            if (applications == null || applications.size == 0) {
                return@coroutineScope
            }
            // Application packages come first unless ttsOnly, then at most one TTS package whose
            // serverProfile equals voiceCode. For example, three apps and a matching voice give
            // four names, and packageNameList[0] is the first app.
            val packageNameList = mutableListOf<String>().apply {
                if (!ttsOnly) {
                    applications.forEach { application ->
                        val packageName = application.packageName
                        add(packageName)
                    }
                }
                val ttsList = bixby.ttsList
                ttsList.firstOrNull() { it.serverProfile == voiceCode }?.let {
                    val packageName = it.packageName
                    add(packageName)
                }
            }
            // Started as a child coroutine and awaited only when the intent is built.
            val updateList = async { getAppListForMultiDownload(packageNameList) }
            // Registered before the store opens so that early DOWNLOAD_START broadcasts are
            // caught.
            registerDownloadReceiver()
            if (shouldTurnOnIfDownloaded) {
                storePendingRequest(languageCode, voiceCode, packageNameList)
            }
            val intent = StubUtils.createMultiProductIntent(updateList.await(), packageNameList[0])
            intent.putExtra("receiveDownloadStateBR", true)
            LaunchUtils.startActivity(CommonContextHolder.getApplicationContext(), intent)
        }
    }

    private fun isPackageInstalled(packageName: String): Boolean =
        PackageUtils.isPackageInstalled(CommonContextHolder.getApplicationContext(), packageName)

    /**
     * Packages outside the request, or not reported as installed, leave it unchanged. Removing the
     * last one enables on-device mode when it matches and then clears the request.
     */
    private fun removePendingPackage(packageName: String) {
        pendingRequest?.run {
            if (packageNameList.contains(packageName).not()) return
            if (isPackageInstalled(packageName).not()) return
            packageNameList.remove(packageName)
            if (packageNameList.size == 0) {
                enableOnDeviceBixbyIfMatch(languageCode, voiceCode)
                pendingRequest = null
            }
        }
    }

    private fun storePendingRequest(
        languageCode: String, voiceCode: String,
        packageNameList: List<String>
    ) {
        // Only packages not yet installed are recorded; with [a, b] and a already installed, the
        // contract holds [b].
        pendingRequest = RequestingContract(languageCode, voiceCode).also { contract ->
            packageNameList.forEach { packageName ->
                if (isPackageInstalled(packageName).not()) {
                    contract.packageNameList.add(packageName)
                }
            }
        }
    }

    private fun registerDownloadReceiver() {
        // prevents multiple registration
        if (downloadReceiver != null) return
        val filter = IntentFilter().apply {
            addAction("com.sec.android.app.samsungapps.DOWNLOAD_STATE")
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent ?: return
                val action = intent.action
                if ("com.sec.android.app.samsungapps.DOWNLOAD_STATE" == action) {
                    val state = intent.getStringExtra("downloadState")
                    val packageName = intent.getStringExtra("packageName")
                    LogModule.Settings.debug(
                        "PackageDownloadManager",
                        "state : %s, packageName : %s",
                        state,
                        packageName
                    )
                    // Broadcasts missing a package name or state are logged and then dropped.
                    if (packageName.isNullOrEmpty()) return
                    if (state.isNullOrEmpty()) return
                    onDownloadStateChanged(packageName, state)
                }
            }
        }
        downloadReceiver = receiver.also {
            LogModule.Settings.info("PackageDownloadManager", "register download receiver")
            // Registered on the application context so it stays active after the calling screen
            // closes.
            CommonContextHolder.getApplicationContext()!!.registerReceiver(it, filter)
        }
    }

    // enable toggle only on matching pending contract
    private fun enableOnDeviceBixbyIfMatch(languageCode: String, voiceCode: String) {
        val settingsData = BixbyVoiceGeneralSettingsData.getInstance()
        val selectedLanguageCode = settingsData.bixbyLocale.toLanguageTag()
        // If the current locale tag or feedback voice style no longer equals the requested one,
        // nothing is enabled.
        if (languageCode != selectedLanguageCode) return
        if (voiceCode != settingsData.feedbackVoiceStyle) return
        // enable on-device bixby toggle and log check
        GeneralSettingsUtil.instance.logScreenDetail("6117", true)
        settingsData.setOnDeviceEnabled(true)
        ProvisionDataManager.getCachedProvisionValue()
    }


    private fun unregisterDownloadReceiver() {
        downloadReceiver?.let {
            LogModule.Settings.info("PackageDownloadManager", "unRegisterReceiver()")
            CommonContextHolder.getApplicationContext()!!.unregisterReceiver(it)
            downloadReceiver = null
        }
    }

    fun goToDownloadPage(
        context: Context?,
        languageCode: String,
        voiceCode: String,
        shouldTurnOnIfDownloaded: Boolean,
        ttsOnly: Boolean = false
    ) {
        LogModule.Settings.info(
            "PackageDownloadManager",
            "goToDownloadPage : languageCode : $languageCode" +
                    ", voiceCode : $voiceCode" +
                    ", shouldTurnOnIfDownloaded : $shouldTurnOnIfDownloaded" +
                    ", ttsOnly : $ttsOnly"
        )
        // A null context ends the call after logging, with no dialog and no download.
        if (context == null) return
        // show progress dialog
        val progressDialog =
            AlertDialog.Builder(context, R.style.SettingsTransparentDialog).run {
                setCancelable(false)
                setView(R.layout.settings_progress_dialog_no_title)
                show().apply {
                    window?.run {
                        setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT)
                        setGravity(Gravity.CENTER)
                        val attr = this.attributes
                        // Assigning flags replaces all earlier window flags; with dimAmount 0 the
                        // dim-behind flag leaves the background undarkened.
                        attr.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        attr.dimAmount = 0.0f
                        this.attributes = attr
                    }
                }
            }
        // The scope is not tied to any lifecycle; the dialog is dismissed once runDownloadBlocking
        // returns, including its early returns.
        CoroutineScope(Dispatchers.Main).launch {
            runDownloadBlocking(languageCode, voiceCode, shouldTurnOnIfDownloaded, ttsOnly)
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * True only when a pending request exists and at least one of its packages has started but not
     * finished; downloads with no pending request report false.
     */
    val isDownloadInProgress : Boolean
        get() {
            val contract = pendingRequest ?: return false
            return contract.packageNameList.any { downloadingPackages.contains(it) }
        }

    /**
     * States other than the four handled ones are ignored. For example, with pending [a, b],
     * INSTALL_SUCCESS for a leaves [b], and FAILED for b then drops the whole request so nothing
     * is enabled.
     */
    fun onDownloadStateChanged(packageName: String, state: String) {
        when(state) {
            "DOWNLOAD_START" -> downloadingPackages.add(packageName)
            "INSTALL_SUCCESS" -> {
                downloadingPackages.remove(packageName)
                removePendingPackage(packageName)
                if (downloadingPackages.size == 0) {
                    unregisterDownloadReceiver()
                }
            }
            "USER_CANCEL", "FAILED" -> {
                downloadingPackages.remove(packageName)
                pendingRequest?.run {
                    if (this.packageNameList.contains(packageName)) {
                        pendingRequest = null
                    }
                }
                // The failure log and unregistration happen only once no other package is still
                // downloading.
                if (downloadingPackages.size == 0) {
                    unregisterDownloadReceiver()
                    GeneralSettingsUtil.instance.logScreenDetail("6117", false)
                }
            }
        }
    }

    /**
     * Each read returns OnDeviceModeStateListener.instance.
     */
    val downloadHelper: OnDevicePackageManager.OnDeviceCallback
        get() = OnDeviceModeStateListener.instance

}
