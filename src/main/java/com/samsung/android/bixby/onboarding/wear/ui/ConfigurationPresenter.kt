/*
 * Runs the wear onboarding configuration step. loadData applies gate checks in a fixed order: the
 * China security agreement or the permission flag, then network, then RECORD_AUDIO, then a
 * signed-in account. It then requests a token, and the chain continues through the age check, the
 * pre-configurations, the configurations and possibly the retrieve step, each started from the
 * previous step's success callback. Every failure goes to view.onError and stops the chain.
 * Subscriptions are added to the base compositeDisposable and observed on the main thread, and
 * success ends in view.onLoadData.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaTokenResultListener
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder
import com.samsung.android.bixby.onboarding.model.local.ProvisioningPreferenceManager
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBaseError
import com.samsung.android.bixby.onboarding.wear.ui.base.ProvisionBasePresenter
import com.samsung.android.wcs.extension.provider.CompanionInfo

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

class ConfigurationPresenter(private val viewModel: OnboardingViewModel) :
    ProvisionBasePresenter<ConfigurationContract.View>(), ConfigurationContract.Presenter {

    /**
     * True only when a repository exists and its appUpdateType equals 2; a missing repository
     * gives false. requestConfigurations uses this to go straight to handleSuccess without calling
     * requestRetrieve.
     */
    override fun canUpdate(): Boolean {
        return getProvisioningRepository()?.appUpdateType == 2
    }

    /**
     * Each check reports its own error and returns, so a later check runs only when every earlier
     * one passed. The service id is cleared before any check, so it is cleared even when a check
     * fails.
     */
    override fun loadData(context: Context) {
        Log.OnBoarding.d(TAG, "loadData")

        // Initialize service id
        ProvisionDataManager.setServiceId("")

        // Check privilege or security agreement
        if (DeviceInfoUtils.isChinaDevice()) {
            // The `?.let { } == true` form turns a missing repository into null, so notAgreed is
            // false and the China check passes.
            val notAgreed = getProvisioningRepository()?.let { !it.isCNSecurityAgreed() } == true
            if (notAgreed) {
                Log.OnBoarding.i(TAG, "Security for China device is not agreed")
                SamsungAnalyticsUILog.sendScreenEventLog("100", null, "1002", "China Privacy Popup Denied")
                view?.onError(ConfigurationContract.Error.CN_SECURITY_DIALOG_NEEDED)
                return
            }
        } else {
            // The flag is nullable, so an unset value counts the same as false.
            if (viewModel.isCheckedPermission.value != true) {
                SamsungAnalyticsUILog.sendScreenEventLog("100", null, "1002", "Privilege Denied")
                view?.onError(ConfigurationContract.Error.PERMISSION_CHECK)
                return
            }
        }

        // Check network connection
        if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            Log.OnBoarding.i(TAG, "Network is not available")
            view?.onError(ConfigurationContract.Error.NETWORK_UNAVAILABLE)
            return
        }

        // Check permission
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.OnBoarding.i(TAG, "Android Permission is needed")
            view?.onError(ConfigurationContract.Error.ANDROID_PERMISSION_NEEDED)
            return
        }

        // Reset provisioning status
        ProvisionDataManager.setResetStatus("")

        // The reset status is cleared only after all checks pass; without an account no token is
        // requested.
        if (SaHelper.isAccountAvailable()) {
            requestToken()
        } else {
            view?.onError(ConfigurationContract.Error.SIGN_IN_NEEDED)
        }
    }

    /**
     * Returns true to let the flow continue. Status 1 reports NO_BIRTH_INFORMATION, status 2
     * reports UNDER_14_YEARS, and both return false; any other status proceeds.
     */
    fun checkUserAge(): Boolean {
        val isRequestAgain = when (SaHelper.getUserAgeStatus()) {
            1 -> {
                view?.onError(ProvisionBaseError.NO_BIRTH_INFORMATION)
                false
            }
            2 -> {
                view?.onError(ProvisionBaseError.UNDER_14_YEARS)
                false
            }
            else ->
                true
        }
        return isRequestAgain
    }

    fun requestToken() {
        // The token request is asynchronous, so the next steps run from these callbacks.
        SaHelper.requestToken(object : SaTokenResultListener {
            override fun onResult() {
                if (checkUserAge()) {
                    requestPreConfigurations()
                }
            }

            // The numeric type is only logged; the error shown depends on SaHelper.hasTokenError
            // at callback time.
            override fun onError(type: Int) {
                Log.OnBoarding.i(TAG, "requestToken onError, type : $type")
                view?.onError(
                    if (SaHelper.hasTokenError()) {
                        ConfigurationContract.Error.TOKEN_NEEDED
                    } else {
                        ConfigurationContract.Error.REQUEST_TOKEN_FAILED
                    }
                )
            }
        })
    }

    fun requestPreConfigurations() {
        val context = OnBoardingContextHolder.getApplicationContext()

        // defer runs the lookups at subscription time. The fallback order is device MCC, then the
        // companion MCC, then a repository country-code request. When the device MCC exists, the
        // stored codes are cleared, so getMcc later reads the device value.
        val mcc = Completable.defer {
            val countryCodeIso = DeviceInfoUtils.getMcc(context)
            if (countryCodeIso.isNullOrEmpty()) {
                val mobileMcc = getCompanionDeviceMcc(context)
                if (mobileMcc.isEmpty()) {
                    getProvisioningRepository()?.requestCountryCode()
                } else {
                    Log.OnBoarding.i(TAG, "use mobile mcc")
                    ProvisioningPreferenceManager.setCountryCodeMcc(mobileMcc)
                    ProvisionDataManager.setCountryCodeMcc(mobileMcc)
                    Completable.complete()
                }
            } else {
                ProvisioningPreferenceManager.setCountryCodeIso("")
                ProvisioningPreferenceManager.setCountryCodeMcc("")
                ProvisionDataManager.setCountryCodeMcc("")
                Completable.complete()
            }
        }

        // The user type is requested only when account info exists; otherwise this part completes
        // at once.
        val userType = Completable.defer {
            if (SaHelper.getSaInfo() != null) {
                getProvisioningRepository()?.requestUserType()
            } else {
                Completable.complete()
            }
        }

        // mergeArray runs both parts concurrently. Success needs both to complete, and the first
        // error cancels the other and reaches the error callback.
        val disposable = Completable.mergeArray(mcc, userType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.OnBoarding.i(TAG, "PreConfigurations succeeded")
                requestConfigurations()
            }, {
                Log.OnBoarding.i(TAG, "PreConfigurations failed, ${it.message}")
                dispose()
                handleError(it)
            })

        compositeDisposable?.add(disposable)
    }

    fun requestConfigurations() {
        // Without account info the endpoint request is skipped, but the onboarding request still
        // runs.
        val endpoint = Completable.defer {
            // Skip the endpoint request when there is no Samsung account info
            if (SaHelper.getSaInfo() == null) {
                Completable.complete()
            } else {
                getProvisioningRepository()?.requestEndpoints(true, null)
            }
        }

        val onboarding = Completable.defer {
            getProvisioningRepository()?.requestOnBoarding(true)
        }

        // andThen starts the onboarding request only after the endpoint part completes.
        val disposable = endpoint.andThen(onboarding)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.OnBoarding.i(TAG, "Configurations succeeded")
                // The branches are checked in order: blocked, then GDPR restricted, then update or
                // retrieve. A user who is both blocked and GDPR restricted fails isBlocked and
                // gets GDPR_RESTRICTED_USER.
                if (isBlocked()) {
                    view?.onError(
                        if (isBlockedByModel()) {
                            ConfigurationContract.Error.VOICE_SERVICE_OFF_BY_MODEL
                        } else {
                            ConfigurationContract.Error.VOICE_SERVICE_OFF
                        }
                    )
                } else if (getProvisioningRepository()?.isGDPRRestrictedUser() == true) {
                    Log.OnBoarding.i(TAG, "User is restricted by GDPR policy")
                    SamsungAnalyticsUILog.sendScreenEventLog("100", null, "1002", "GDPR error")
                    view?.onError(ConfigurationContract.Error.GDPR_RESTRICTED_USER)
                } else {
                    if (canUpdate()) {
                        handleSuccess()
                    } else {
                        requestRetrieve()
                    }
                }
            }, { throwable ->
                Log.OnBoarding.i(TAG, "Configurations failed, ${throwable.message}")
                dispose()
                handleError(throwable)
            })

        compositeDisposable?.add(disposable)
    }

    /**
     * GDPR-restricted users are excluded here so they receive the GDPR error instead of a
     * voice-service-off error.
     */
    fun isBlocked(): Boolean {
        return getProvisioningRepository()?.let {
            it.isBlocked() && !it.isGDPRRestrictedUser()
        } == true
    }

    fun isBlockedByModel(): Boolean {
        // The blocked-by value is compared against a fixed string; a missing repository gives
        // false.
        return getProvisioningRepository()?.getBlockedBy() == "SVC_UNAVAILABLE_MODEL_NAME"
    }

    fun handleError(e: Throwable) {
        view?.onError(getErrorType(e))
    }

    fun getSystemLocale(): String {
        // Builds "language-country", for example "en-GB" from Locale en_GB, or "en-" when the
        // country is empty. The value is replaced only when the current MCC is in the MCC list and
        // the mapping table has this exact key.
        var systemLocale = String.format("%s-%s", Locale.getDefault().language, Locale.getDefault().country)
        Log.OnBoarding.i(TAG, "System locale : $systemLocale")

        if (getMcc() in ConfigurationContract.mccTableForLanguageMapping &&
            ConfigurationContract.languageMappingTable.containsKey(systemLocale)
        ) {
            systemLocale = ConfigurationContract.languageMappingTable[systemLocale]!!
            Log.OnBoarding.i(TAG, "Changed system locale : $systemLocale")
        }

        return systemLocale
    }

    /**
     * Prefers the live device MCC, then the MCC stored in preferences, such as the companion value
     * saved by requestPreConfigurations. Returns null when there is no context or both values are
     * empty.
     */
    fun getMcc(): String? {
        OnBoardingContextHolder.getApplicationContext()?.let {
            val mcc = DeviceInfoUtils.getMcc(it)
            if (!mcc.isNullOrEmpty()) {
                return mcc
            }

            val mccInPref = ProvisioningPreferenceManager.getCountryCodeMcc()
            if (!mccInPref.isNullOrEmpty()) {
                return mccInPref
            }
        }
        return null
    }

    /**
     * Uses a three-step fallback. For example, with system "fr-FR" absent from the list, the entry
     * whose code matches "en-US" case-insensitively is chosen, and failing that the first entry.
     * Null entries never match, and a null list returns null.
     */
    override fun getDefaultLanguage(): BixbyLanguage? {
        var defaultLanguage: BixbyLanguage? = null
        val languageList = getProvisioningRepository()?.getBixbyLanguage()

        languageList?.let { list ->
            val systemLocale = getSystemLocale()

            // First, search language matches with system language
            defaultLanguage = list.firstOrNull { it?.languageCode == systemLocale }

            // Second, search matches with en_US among language
            if (defaultLanguage == null) {
                defaultLanguage = list.firstOrNull { it?.languageCode.equals(Locale.US.toLanguageTag(), true) }
            }

            // Last, set the first of the list
            if (defaultLanguage == null) {
                defaultLanguage = list[0]
            }
            Log.OnBoarding.i(TAG, "Default language : ${defaultLanguage?.languageCode}")
        }

        return defaultLanguage
    }

    /**
     * Does nothing when there is no repository.
     */
    override fun agreeCNSecurity() {
        getProvisioningRepository()?.let {
            it.agreeCNSecurity()
        }
    }

    fun requestRetrieve() {
        // Both requests are deferred so the repository is read at subscription time.
        val retrieve = Completable.defer {
            getProvisioningRepository()?.requestRetrieve(null)
        }

        val companionCountry = Completable.defer {
            getProvisioningRepository()?.requestRetrieveCompanion()
        }

        // mergeArrayDelayError waits for both requests before reporting an error, so the companion
        // request still finishes if the retrieve request fails.
        val disposable = Completable.mergeArrayDelayError(retrieve, companionCountry)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null companion country becomes "", which leads to skipPages. For example,
                // companion "DE" with TnC country "FR" calls handleSuccess; equal or empty values
                // call skipPages.
                val companionCountryIso = getProvisioningRepository()?.getCompanionCountry() ?: ""
                Log.OnBoarding.i(
                    TAG,
                    "Retrieve API succeeded $companionCountryIso ${ProvisionDataManager.getTncsCountryCode()}"
                )

                // Show the pages only when the companion country differs from the retrieved one
                if (companionCountryIso.isNotEmpty() && companionCountryIso != ProvisionDataManager.getTncsCountryCode()) {
                    handleSuccess()
                } else {
                    skipPages()
                }
            }, {
                Log.OnBoarding.i(TAG, "Retrieve API failed, ${it.message}")
                // This one result code is handled like a completed retrieve: the pages are
                // skipped, and nothing is disposed or reported as an error.
                if (it is ErrorResult && it.resultCode == "API.BXB_1022.404") {
                    skipPages()
                } else {
                    dispose()
                    handleError(it)
                }
            })

        compositeDisposable?.add(disposable)
    }

    fun skipPages() {
        // The TnC page is skipped only when no updated TnCs are returned, which includes a missing
        // repository. The country page is always skipped.
        if (getProvisioningRepository()?.getUpdatedTncs() == null) {
            viewModel.setSkipTnc(true)
        }
        viewModel.setSkipCountry(true)
        handleSuccess()
    }

    fun handleSuccess() {
        view?.onLoadData()
    }

    /**
     * A null value from the companion provider becomes "", so the caller's isEmpty check selects
     * the repository fallback.
     */
    fun getCompanionDeviceMcc(context: Context): String {
        val contentResolver = context.applicationContext.contentResolver
        return CompanionInfo.getString(contentResolver, COMPANION_MCC_NAME) ?: ""
    }

    companion object {
        private const val TAG = "ConfigurationPresenter"

        /**
         * Key read from the companion provider in getCompanionDeviceMcc.
         */
        private const val COMPANION_MCC_NAME = "mcc"
    }
}
