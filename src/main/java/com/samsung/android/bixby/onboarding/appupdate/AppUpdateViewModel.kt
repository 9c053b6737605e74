/*
 * Drives the app-update step of onboarding. It picks a language code and voice profile from the
 * launching intent or debug config, finds the matching on-device entry, and then either hands deep
 * links to an update screen or runs package updates in the background. Results go back through
 * resultListener via finishWithResult, which first unregisters the local update receiver and
 * dismisses any dialogs. Background work runs on an io scheduler and reports to handler objects
 * built with this view model, while loadingState tells observers when that work has started.
 */
package com.samsung.android.bixby.onboarding.appupdate

import consent.ConsentLauncher
import cancel.DialogCancelListener
import starter.ServiceStarter
import debug.DebugConfigReader
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import settings.PackageListProvider
import settings.SettingsReader
import com.google.android.gms.common.api.internal.G_2
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.OnDeviceBixby
import java.util.function.Consumer
import com.samsung.android.bixby.onboarding.R
import handler.UpdateCompleteHandler
import handler.UpdateErrorHandler
import updatedialog.DialogHolder
import updatedialog.UpdateCheckRequest
import ioscheduler.BackgroundSchedulers
import uischeduler.MainSchedulers
import single.CallableSingle
import consumer.CallbackConsumer
import update.UpdateCallback
import task.UpdatePackagesTask
import language.LanguageSupport
import collection.TrackedList
import options.UpdateOptions
import intents.IntentFactory
import launcher.ActivityStarter
import appcontext.AppContextProvider
import log.LogCategory
import service.ServiceType
import preferences.PreferencesProvider
import prefstore.PreferenceStore
import logging.AppUpdateLogging
import wrapper.IntentWrapper

open class AppUpdateViewModel(
    application: Application,
    @JvmField val intent: Intent?,
    @JvmField var dialogHolder: DialogHolder?,
    @JvmField val resultListener: Consumer<Int?>
) : AndroidViewModel(application) {
    /**
     * On-device entry whose language code matches languageCode; null when no code was found or no
     * entry matches.
     */
    @JvmField val onDeviceBixby: OnDeviceBixby?
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * Requested voice profile; resolveTtsProfile replaces it before deep links or package lists
     * are built from it.
     */
    @JvmField var ttsProfile: String? = null
    /**
     * At most one receiver is registered at a time, because every path that drops or replaces it
     * unregisters it first.
     */
    @JvmField var updateReceiver: G_2? = null
    /**
     * Becomes true when update work starts; setValue calls on it must happen on the main thread.
     */
    @JvmField val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField var languageCode: String? = null

    init {
        // An intent extra takes priority; an empty or missing extra falls back to the debug config
        // value, and the same holds for the profile below.
        languageCode = intent?.getStringExtra("on_device_language_code")
        if (TextUtils.isEmpty(languageCode)) {
            languageCode = DebugConfigReader.read("bixby_locale")
        }
        ttsProfile = intent?.getStringExtra("on_device_tts_profile")
        if (TextUtils.isEmpty(ttsProfile)) {
            ttsProfile = DebugConfigReader.read("feedback_voice_style")
        }
        val code = languageCode
        // Look up the on-device Bixby entry for the requested language
        onDeviceBixby = if (code != null && code.length != 0) {
            // firstOrNull keeps the first match when several entries share a language code.
            SettingsReader.getOnDeviceBixbyList().firstOrNull { it.languageCode == code }
        } else {
            null
        }
        // postValue applies false on the main thread later, so observers start from a not-loading
        // state.
        loadingState.postValue(false)
    }

    /**
     * Performs the same receiver and dialog cleanup as finishWithResult, but reports no result.
     */
    public final override fun onCleared() {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getApplication<Application>())
                .unregisterReceiver(updateReceiver!!)
            updateReceiver = null
        }
        dismissProgressDialog()
    }

    fun dismissDialog() {
        // The holder is cleared only when its dialog was actually showing; since checkForUpdates
        // dereferences dialogHolder, a new holder must be set after such a dismissal.
        if (dialogHolder != null && dialogHolder!!.dialog?.window != null) {
            if (dialogHolder!!.dialog != null && dialogHolder!!.dialog!!.isShowing) {
                dialogHolder!!.dialog?.dismiss()
                dialogHolder = null
            }
        }
    }

    /**
     * Also dismisses the holder's dialog; progressDialog keeps its reference when it is not
     * showing.
     */
    fun dismissProgressDialog() {
        dismissDialog()
        if (progressDialog != null && progressDialog!!.getWindow() != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * Cleanup runs before the listener, so no receiver or dialog outlives the reported result.
     */
    fun finishWithResult(result: Int) {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getApplication<Application>())
                .unregisterReceiver(updateReceiver!!)
            updateReceiver = null
        }
        dismissProgressDialog()
        resultListener.accept(result)
    }

    /**
     * Reads a boolean meta-data flag from the named store package; an absent flag counts as false,
     * and so does a missing package.
     */
    val isSamsungAppsBroadcastSupported: Boolean
        get() {
            try {
                val info = getApplication<Application>().getPackageManager()
                    .getApplicationInfo(
                        "com.sec.android.app.samsungapps",
                        PackageManager.GET_META_DATA
                    )
                return info.metaData.getBoolean("com.sec.android.app.samsungapps.download.support_sendBR", false)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
        }

    /**
     * Returns null for an unsupported language; otherwise it returns the requested profile if the
     * on-device entry supports it, else that entry's default. Example: a supported language with a
     * profile the entry rejects yields the default.
     */
    fun resolveTtsProfile(): String? {
        val profile: String? = ttsProfile
        if (!LanguageSupport.isSupported(languageCode)) return null

        if (onDeviceBixby!!.isTtsSupported(profile)) return profile
        return onDeviceBixby!!.defaultTtsProfile
    }

    /**
     * Chooses the agent package, then branches on the stored provision update type. Type 2 runs
     * the update in the background or hands it off. Any other value builds the deep-link list and
     * opens the update screen. Results: 2 after a hand-off, 3 when no deep links remain, 0 after
     * launching the screen.
     */
    fun startUpdateService(activity: Context, provider: UpdateOptions) {
        var bixbyPackage: String? = null
        val deepLinkContents: MutableList<String?> = PackageListProvider.getUpdatableDeepLinks()

        // An installed agent in the applications list wins; otherwise the package comes from a
        // deep link, and with neither it stays null.
        val hasBixbyOwnerPkg =
            SettingsReader.getApplications().any { it.packageName == "com.samsung.android.bixby.agent" }
        if (hasBixbyOwnerPkg) {
            bixbyPackage = "com.samsung.android.bixby.agent"
        } else if (!deepLinkContents.isEmpty()) {
            bixbyPackage = extractAgentPackage(android.support.v4.media.c_2.f(deepLinkContents, 1) as String)
        }

        if (com.bumptech.glide.e_2.k_2 == null) {
            throw IllegalStateException("PreferencesProvider not injected yet")
        }
        val statusStore = PreferencesProvider.get("preference_bixby_common_provision_status")
        val status =
            (statusStore.preferences as PreferenceStore).getInt("provision_status_app_update_type", 0)

        if (status == 2) {
            // Without background update support the update screen is launched instead, and the
            // flow ends with result 2.
            if (!SettingsReader.isBackgroundUpdateSupported()) {
                val intent = IntentFactory.createUpdateIntent("com.samsung.android.bixby.agent", deepLinkContents)
                ActivityStarter.startActivity(AppContextProvider.getContext(), intent)
                finishWithResult(2)
                return
            }
            loadingState.setValue(true)

            val onUpdateComplete = UpdateCompleteHandler(
                this,
                provider,
                activity,
                bixbyPackage
            )
            val startServiceCallable = ServiceStarter(
                activity,
                6
            )
            // ServiceStarter runs on the io scheduler, and its outcome reaches
            // UpdateCompleteHandler through CallbackConsumer.
            CallableSingle(startServiceCallable, 2).subscribeOn(BackgroundSchedulers.io)
                .subscribe(CallbackConsumer(onUpdateComplete, 10))
        } else {
            if (provider.isOnDeviceUpdate()) {
                ttsProfile = resolveTtsProfile()
                // Inserting at index 0 puts the on-device deep links first, so when bixbyPackage
                // is null the package below is taken from one of them.
                deepLinkContents.addAll(
                    0,
                    onDeviceBixby!!.getUpdatedDeepLinkContents(ttsProfile)
                )
            }
            if (deepLinkContents.isEmpty()) {
                finishWithResult(3)
            } else {
                val intent = IntentFactory.createUpdateIntent(
                    (if (bixbyPackage == null) extractAgentPackage(deepLinkContents.get(0)!!) else bixbyPackage),
                    deepLinkContents
                )
                ActivityStarter.startActivity(AppContextProvider.getContext(), intent)
                finishWithResult(0)
            }
        }
    }

    fun onInstallResult(completion: Context, result: Int) {
        val category = LogCategory.OnBoarding
        category.log("AppUpdateViewModel", "updateAppUpdateService result : $result")

        // The receiver is registered before the service starts, so a completion broadcast sent
        // right away is not missed.
        registerUpdateReceiver(completion)

        category.log(
            "AppUpdateHelper",
            "startAppUpdateService action : com.samsung.android.bixby.onboarding.action.INSTALL_PACKAGE_RESULT"
        )
        val intent = Intent("com.samsung.android.bixby.onboarding.action.INSTALL_PACKAGE_RESULT")
        // The install result reaches the app update service as the update_result extra.
        intent.putExtra("update_result", result)

        ActivityStarter.startService(completion, ServiceType.APP_UPDATE, intent)
    }

    fun registerUpdateReceiver(completion: Context) {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getApplication<Application>())
                .unregisterReceiver(updateReceiver!!)
            updateReceiver = null
        }
        updateReceiver = G_2(this, completion)
        val updateIntentFilter = IntentFilter()
        // Only local broadcasts of this one action reach the receiver.
        updateIntentFilter.addAction("com.samsung.android.bixby.onboarding.action.APP_UPDATE_COMPLETE")
        LocalBroadcastManager.getInstance(getApplication<Application>())
            .registerReceiver(updateReceiver!!, updateIntentFilter)
    }

    fun checkForUpdates(activity: AppUpdateActivity) {
        // The same list instance goes to both the completion handler and the check request, so
        // entries one adds are seen by the other.
        val updatableApps = TrackedList.newList()
        val onCheckUpdateComplete = ConsentLauncher(
            this,
            9,
            activity,
            updatableApps
        )
        val error = UpdateErrorHandler(this, 5)
        val checkUpdateState = UpdateCheckRequest(
            activity,
            onCheckUpdateComplete,
            error,
            updatableApps
        )
        // The check runs through the current dialog holder, which must be non-null here.
        dialogHolder!!.show(checkUpdateState)
    }

    fun startUpdateFlow(activity: AppUpdateActivity, deepLink: String?) {
        loadingState.setValue(true)
        ttsProfile = resolveTtsProfile()
        val updatedPackages: List<String> = onDeviceBixby!!.getUpdatedPackages(ttsProfile)
        // With nothing to update, the flow logs the outcome and ends with result 3 without
        // starting the task.
        if (updatedPackages.isEmpty()) {
            AppUpdateLogging.logResult(false, false)
            finishWithResult(3)
            return
        }

        // The target package is the first entry of the on-device application list, or the first
        // updated package when that list is empty.
        var to =
            if (onDeviceBixby!!.applicationList.isEmpty()) updatedPackages.get(0)
            else onDeviceBixby!!.applicationList.get(0).packageName

        val startService = UpdatePackagesTask(
            10,
            activity,
            updatedPackages
        )
        val onUpdateResult = UpdateCallback(
            this,
            to,
            deepLink,
            activity,
            3
        )
        // The update task is subscribed on the io scheduler, and its result is observed on the
        // main scheduler before UpdateCallback gets it.
        CallableSingle(startService, 2)
            .observeOn(MainSchedulers.get())
            .subscribeOn(BackgroundSchedulers.io)
            .subscribe(onUpdateResult)
    }

    fun showDownloadProgress(ctx: Context?) {
        // Closes any earlier progress dialog and the holder's dialog, so only this one shows.
        dismissProgressDialog()

        progressDialog = ProgressDialog(ctx)
        progressDialog!!.setMessage(
            ctx!!.getResources()
                .getString(R.string.onboarding_provision_appupdate_dialog_downloading)
        )
        // Touching outside does not close it; a cancel such as back goes to DialogCancelListener
        // along with the value 3.
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setOnCancelListener(
            DialogCancelListener(
                3, this,
                ctx
            )
        )
        progressDialog!!.show()
    }

    fun scheduleDownloadStateEvent(appId: String?) {
        val appContext: Context = getApplication<Application>()
        val taskIntent = Intent("com.samsung.android.bixby.onboarding.action.RECEIVE_DOWNLOAD_STATE")
        // Setting the package limits the broadcast to this app.
        taskIntent.setPackage(appContext.getPackageName())
        taskIntent.putExtra("app_updated_event_id", appId)

        // FLAG_UPDATE_CURRENT lets a repeat call replace the extras of a matching pending intent,
        // and FLAG_IMMUTABLE stops the alarm's recipient from changing it.
        val alarmIntent = PendingIntent.getBroadcast(
            appContext,
            6078,
            IntentWrapper.wrap(
                appContext,
                "BROADCAST",
                taskIntent
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val mgr = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Fires once about 1.5 s from now on wall-clock time; RTC does not wake a sleeping device,
        // so delivery may wait until it wakes.
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 1500L] =
            alarmIntent
    }

    companion object {
        /**
         * Splits on semicolons, drops trailing empty fields and returns the second field. It falls
         * back to the default agent package when the link is empty or that field is missing or
         * empty. Examples: "a;b.c;d" gives "b.c"; "a;" becomes ["a"] and gives the default; "a;;d"
         * has an empty second field and gives the default.
         */
        @JvmStatic
        fun extractAgentPackage(bixbyAgentDeepLink: String): String {
            if (bixbyAgentDeepLink.isEmpty()) return "com.samsung.android.bixby.agent"

            val bixbyApplicationTags =
                bixbyAgentDeepLink.split(";".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (bixbyApplicationTags.size < 2 || bixbyApplicationTags[1].isEmpty()) {
                return "com.samsung.android.bixby.agent"
            }

            return bixbyApplicationTags[1]
        }
    }
}
