/*
 * Runs the last step of wearable onboarding: it asks the provisioning repository for endpoints,
 * settings-restore data and registration, then applies the chosen language and finishes the flow.
 * requestRegistration builds deferred Completables, runs the three requests together, may preload
 * hint cards, and handles the result on the main thread. The first-time path runs only when no
 * service ID existed before the call. That path covers settings restore, device registration, PDS
 * sync, companion registration and the query to connected nodes. goToNext merges the optional
 * terms and tells the view it is done, while a failure is passed to the view as an error type.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.wearable.Wearable
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.contract.JobServiceContract
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.DeviceRegistrationUtils
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog.StatusLoggingHelper
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember
import com.samsung.android.bixby.agent.data.memberrepository.settingsync.SettingSyncManager
import com.samsung.android.bixby.onboarding.model.entity.Term
import com.samsung.android.bixby.onboarding.provision.util.TermsUtils
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBasePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

class SetupPresenter(val viewModel: OnboardingViewModel) : ProvisionBasePresenter<SetupContract.View>(), SetupContract.Presenter {

    /**
     * A null or empty language code is allowed here, because requestRegistration falls back to
     * Locale.US.
     */
    override fun complete() {
        requestRegistration(viewModel.getSelectedLanguageCode())
    }

    fun requestRegistration(bixbyLanguage: String?) {
        val context = CommonContextHolder.getApplicationContext()
        // A null repository counts as having no service ID, so the full first-time path runs.
        val serviceId = provisioningRepository?.hasServiceId() == true
        // The registration language is the first two characters of the code, so "en-GB" becomes
        // "en".
        val registration: String = if (!TextUtils.isEmpty(bixbyLanguage)) {
            bixbyLanguage!!.substring(0, 2)
        } else {
            Locale.US.language
        }
        // defer holds back the repository call until subscription, and a known service ID skips
        // it. Note that the full language code is sent here, not the two-letter one.
        val endpoints = Completable.defer {
            if (serviceId)
                Completable.complete()
            else
                provisioningRepository?.requestEndpoints(true,
                    ProvisionDataManager.getTncsCountryCode(), bixbyLanguage)
        }
        // The fetched restore data is read later by restoreSettingsData.
        val restore = Completable.defer {
            if (serviceId)
                Completable.complete()
            else
                provisioningRepository?.requestSettingRestoreData()
        }
        // Registration always runs. On success it first stores the untrimmed language under
        // bixby_locale, and setBixbyLanguage later overwrites it.
        val registration2 = Completable.defer {
            provisioningRepository?.requestRegistration(
                registration)
        }.doOnComplete {
            SettingsDataManager.setString("bixby_locale",
                bixbyLanguage, false)
        }

        // Hint cards are preloaded only on the first-time path.
        val card = if (serviceId) {
            Completable.complete()
        } else preloadHintCards()

        // mergeArray subscribes to all three at once, so their order is not fixed, and any one
        // error fails the whole chain. andThen starts the cards only after all three complete.
        // observeOn moves the callbacks to the main thread because they touch the view.
        val single = Completable.mergeArray(endpoints, restore, registration2).andThen(card)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.OnBoarding.i("SetupPresenter", "Registration API succeeded")

                // The locale is set before restoreSettingsData, whose default voice style reads
                // bixby_locale.
                setBixbyLanguage(context)
                ProvisionDataManager.setLatestWakeUpStep(4)

                // These steps need the restore data and the registration from the first-time
                // requests above.
                if (!serviceId) {
                    restoreSettingsData()
                    DeviceRegistrationUtils.registerUserDevice()
                    startPdsSync(context)

                    StatusLoggingHelper.initialize()

                    requestRegistrationCompanion()
                    // Notify that the supported language list has been updated
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.samsung.android.bixby.action.SETTING_UPDATED_LANGUAGE_LIST"))

                    requestConnectedDeviceInfo(context)
                }

                // Both paths finish here, whether or not a service ID existed.
                goToNext()

            }, { throwable ->
                Log.OnBoarding.i("SetupPresenter", "Registration API failed, ${throwable.message}")
                // Subscriptions are disposed before the view is told about the error.
                dispose()
                handleError(throwable)
            })
        compositeDisposable?.add(single)
    }

    /**
     * Sends a message with no payload to each nearby connected node. If the node lookup fails,
     * nothing is sent, and message results are only logged. The node client uses the application
     * context, while the message client uses the context that is passed in.
     */
    fun requestConnectedDeviceInfo(context: Context){
        Log.OnBoarding.i("SetupPresenter", "requestConnectedDeviceInfo")

        val nodeClient = Wearable.getNodeClient(CommonContextHolder.getApplicationContext())
        val connectedNode= nodeClient.connectedNodes
        connectedNode.addOnCompleteListener {
            val nodes = if (it.isSuccessful) it.result else null

            if(nodes != null) {
                for(node in nodes) {
                    if(node.isNearby) {
                        val messageTask = Wearable.getMessageClient(context)
                            .sendMessage(node.id, "/bixby/bixbyvoice/ConnectedDeviceInfo/GET", null)
                        messageTask.apply {
                            addOnSuccessListener {
                                Log.Wear.i("SetupPresenter","requestConnectedDeviceInfo : OnSuccess")
                            }
                            addOnFailureListener {
                                Log.Wear.i("SetupPresenter","requestConnectedDeviceInfo : OnFailure")
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Restored items are applied first. A voice style is defaulted only if the restored items
     * leave it empty, and voice_wakeup is set to true only if no value for it exists. With no
     * restore data, only the voice style is defaulted and voice_wakeup is left untouched.
     */
    fun restoreSettingsData() {
        val settingItemList = provisioningRepository?.settingRestoreData
        if (settingItemList != null && !settingItemList.isEmpty()) {
            SettingSyncManager.restoreSettingItems(settingItemList)
            val style = SettingsDataManager.getString("feedback_voice_style")
            if (style.isNullOrEmpty()) {
                setDefaultTtsStyle()
            }
            if (!SettingsDataManager.contains("voice_wakeup")) {
                Log.OnBoarding.i("SetupPresenter", "Wakeup Value init")
                SettingsDataManager.setBoolean("voice_wakeup", true)
            }
        } else {
            Log.OnBoarding.i("SetupPresenter", "Settings data is empty")
            setDefaultTtsStyle()
        }
    }

    /**
     * The default style comes from the current bixby_locale, so the locale must be stored before
     * this is called.
     */
    fun setDefaultTtsStyle() {
        SettingsDataManager.setString("feedback_voice_style", SettingsDataManager.getDefaultTtsStyle(
            SettingsDataManager.getString("bixby_locale")), false)
    }

    fun goToNext() {
        // Starts from the view model's optional terms. The latest optional terms are added only
        // for types not already in that list.
        val terms: MutableList<Term> = viewModel.optionalTncs.toMutableList()
        val userAgreedTncs = ProvisionDataManager.getUserAgreedTncs()
        ProvisionDataManager.getLatestTncs()?.let {
            it.filter { tnc -> tnc.isOptional }
                .filter { tnc -> terms.none { term -> term.getTnc() == tnc.type } }
                .forEach { tnc ->
                    val term = Term.create { term ->
                        term.setTnc(tnc.type)
                            .setCode(tnc.code)
                            .setVersion(tnc.version)
                            .setSelected(false)
                    }
                    // A new term starts unselected. It takes the stored isAgreed flag only when a
                    // recorded agreement of the same type gives a non-negative compareVersions
                    // result against the latest version.
                    if (userAgreedTncs != null) {
                        userAgreedTncs.firstOrNull { agreedTnc ->
                            agreedTnc.type == tnc.type && CommonUtils.compareVersions(agreedTnc.version, tnc.version) >= 0
                        }?.let {
                            term.setSelected(it.isAgreed)
                        }
                    }
                    terms.add(term)
                }
        }

        // The merged list is saved before the view is notified.
        TermsUtils.updateOptionalTerms(terms)
        view?.onComplete()
    }

    fun handleError(e: Throwable) {
        view?.onError(getErrorType(e))
    }

    /**
     * The selected code is normalised through Locale.forLanguageTag, stored, and applied to the
     * application context.
     */
    fun setBixbyLanguage(context: Context) {
        Log.OnBoarding.i("SetupPresenter", "setBixbyLanguage, Language : ${viewModel.getSelectedLanguageCode()}")
        val locale = Locale.forLanguageTag(viewModel.getSelectedLanguageCode())
        SettingsDataManager.setString("bixby_locale", locale.toLanguageTag())
        CommonUtils.setLocale(context.applicationContext, locale)
    }

    fun startPdsSync(context: Context) {
        val saInfo = SaHelper.getSaInfo()
        // Without account info, no sync work is queued and the gap is only logged.
        if (saInfo == null) {
            Log.OnBoarding.i("SetupPresenter", "SaInfo is null")
        } else {
            val intent = Intent().apply {
                setClassName(context.packageName, JobServiceContract.Service.PDS_SYNC.className)
                action = "com.velrinor.upload.START"
                // The extras carry the engine address, a fixed port of 443, the locale, the
                // service and device IDs, the account credentials and the agreed country code.
                putExtra("ip", ProvisionDataManager.getBixbyEngine("PLM synch"))
                putExtra("port", "443")
                putExtra("locale", SettingsDataManager.getString("bixby_locale"))
                putExtra("force", false)
                putExtra("svcId", ProvisionDataManager.getServiceId())
                putExtra("rampcode", DeviceInfoUtils.getDeviceType())
                putExtra("deviceId", ProvisionDataManager.getDeviceId())
                putExtra("authId", saInfo.userId)
                putExtra("authAccessToken", saInfo.authToken)
                putExtra("authServerUrl", saInfo.apiServerUrl)
                putExtra("accountUserId", saInfo.loginId)
                putExtra("storecode", ProvisionDataManager.getAgreedCountryCode())
            }
            enqueueWork(context, intent)
        }
    }

    fun enqueueWork(context: Context, intent: Intent) {
        LaunchUtils.startJobIntentService(context, JobServiceContract.Service.PDS_SYNC, intent)
    }

    /**
     * The registration call uses a repository from InjectionMember, while the follow-up uses
     * provisioningRepository. Errors are only logged and do not affect onboarding.
     */
    fun requestRegistrationCompanion() {
        InjectionMember.provideProvisionRepository().requestRegistrationCompanion().subscribe({
            Log.OnBoarding.i("SetupPresenter", "Companion registration succeeded")
            provisioningRepository?.let {
                // Companion data is fetched again only when no companion country is stored or it
                // differs from the agreed country.
                if (TextUtils.isEmpty(it.getCompanionCountry()) ||
                    it.getCompanionCountry() != ProvisionDataManager.getAgreedCountryCode()) {
                    it.requestRetrieveCompanion()?.subscribe({ Log.OnBoarding.i("SetupPresenter", "Retrieve companion succeeded") },
                        { throwable -> Log.OnBoarding.i("SetupPresenter", "Retrieve companion failed, ${throwable.message}") })
                }
                // The agreed country and MCC are recorded whether or not the retrieve ran. An
                // unchanged country therefore skips the retrieve the next time.
                it.setCompanionCountry(ProvisionDataManager.getAgreedCountryCode())
                it.setCompanionMobileCountryCode(ProvisionDataManager.getAgreedMcc())
            }
        }, { throwable ->  Log.OnBoarding.i("SetupPresenter", "Companion registration failed, ${throwable.message}") })
    }

    companion object
}
