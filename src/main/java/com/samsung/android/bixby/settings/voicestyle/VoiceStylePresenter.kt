/*
 * Drives a voice style settings screen: it loads the text-to-speech profiles for a locale, marks
 * the current one, plays samples and saves the chosen profile for the phone or for a paired device
 * given by deviceId. For a non-standalone presenter, init first looks up the device on the IO
 * context and takes its type from the stored record. For a watch, init then observes the watch's
 * locale and voice style settings and pushes each change to the watch. refreshStyles fills
 * currentTtsList and ttsMap, which selection and saving later read. Background work runs under the
 * shared job, and detachView cancels it.
 */
package com.samsung.android.bixby.settings.voicestyle

import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts
import com.samsung.android.bixby.agent.data.component.DataRegistry
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device
import com.samsung.android.bixby.settings.base.BasePresenter
import com.samsung.android.bixby.settings.companion.CompanionSettingsData
import com.samsung.android.bixby.settings.companion.PhraseCallback
import com.samsung.android.bixby.settings.companion.WatchManagerWrapper
import com.samsung.android.bixby.settings.ondevicebixby.PackageDownloadManager
import com.samsung.android.bixby.settings.util.DeviceTypeSuffixCodes
import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.settings.voicestyle.TtsMapperKt.toVoiceStyleModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * deviceType is only a starting value. When a non-standalone presenter has a deviceId, init
 * replaces it with the stored device's type, so watch checks made before that lookup finishes see
 * the constructor value.
 */
class VoiceStylePresenter(
    private val deviceId: String?,
    deviceType: String?,
    private val isStandalone: Boolean,
    private val interactor: VoiceStyleInteractor,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BasePresenter<VoiceStyleView>(), VoiceStylePresenterContract {

    /**
     * Reading this before refreshStyles assigns it throws, but only refreshStyles reads it, right
     * after assigning it.
     */
    private lateinit var currentTtsList: List<Tts>
    /**
     * Keyed by serverProfile. If two entries share a profile, associateBy keeps the later one. The
     * map stays null until refreshStyles finds a non-empty list on a supported device.
     */
    private var ttsMap: Map<String, Tts>? = null
    private var device: Device? = null
    private var deviceType: String? = deviceType
    private var companion: WatchManagerWrapper? = null
    /**
     * Only a watch lacking the Settings_VoiceStyle capability sets this to false. That makes
     * refreshStyles show just the selected locale.
     */
    private var isVoiceStyleSupported: Boolean = true
    /**
     * Both coroutine contexts share this job, so cancelling it in detachView stops any init or
     * refreshStyles work still running. As a SupervisorJob, one failing child does not cancel the
     * others.
     */
    private val job = SupervisorJob()

    /**
     * Passed to the companion wrapper; every callback ignores its result.
     */
    private val feedbackListener = object : PhraseCallback {
        override fun onSuccess(text: String) {}
        override fun onComplete(text: String) {}
        override fun onError(text: String) {}
    }

    init {
        // Resolve the companion device before observing its settings
        CoroutineScope(ioCoroutineContext()).launch {
            // Standalone presenters skip this block, so no lookup, observers or companion are set
            // up.
            if (!isStandalone) {
                deviceId?.let {
                    // blockingGet waits on the IO context, not the main thread. A lookup error
                    // yields an empty Device() instead of throwing, so deviceType then comes from
                    // that default object.
                    device = DataRegistry.getSecondaryStore()
                        .getDevice(it)
                        .onErrorReturnItem(Device())
                        .blockingGet()
                    this@VoiceStylePresenter.deviceType = device?.deviceType
                    if (isWatchDeviceType()) {
                        isVoiceStyleSupported = device?.capabilities?.contains("Settings_VoiceStyle") ?: false
                    }
                }
                // Observers are registered on the main context because LiveData.observeForever
                // must be called on the main thread.
                withContext(mainCoroutineContext()) {
                    if (isWatchDeviceType()) {
                        observeLanguageSetting()
                        if (isVoiceStyleSupported) {
                            observeVoiceStyleSetting()
                        } else {
                            // A watch without voice style support gets no voice style observer. A
                            // companion wrapper is created instead, and the progress indicator is
                            // hidden.
                            companion = WatchManagerWrapper.create(ContextHolder.getContext()!!, feedbackListener)
                            view?.hideProgress()
                        }
                    }
                }
            }
        }
    }

    override fun loadVoiceStyles() {
        // Only stops any sample the player is speaking; nothing is loaded here.
        interactor.getTtsPlayer().stop()
    }

    override fun setVoiceStyle(profile: String, enabled: Boolean) {
        if (enabled) {
            // When enabling, feedback is switched off and the profile is saved. The view then
            // receives the profile through showError, followed by the locale and the saved voice.
            // Disabling just reloads the list.
            interactor.setFeedbackEnabled(false)
            setFeedbackVoiceStyle(profile)
            view.showError(profile)
            val locale = interactor.getLocale().toLanguageTag()
            val feedbackVoiceStyle = interactor.getVoiceStyle()
            view.showStyleDetails(locale, feedbackVoiceStyle, true, true)
        } else {
            refreshStyles()
        }
    }

    override fun selectVoiceStyle(voiceProfile: String) {
        val v = view ?: return
        // Checks run in order. Being offline with the service unsupported shows loading, and an
        // active download calls hideDownloading. Only after both checks is a sample played.
        if (!SettingsUtils.isNetworkAvailable(ContextHolder.getContext()) &&
            !interactor.isServiceSupported(deviceId)
        ) {
            v.showLoading()
            return
        }
        if (PackageDownloadManager.isDownloadInProgress) {
            v.hideDownloading()
            return
        }
        // The sample plays before the comparison below, so tapping the current voice still plays
        // it but saves nothing. A profile missing from ttsMap plays nothing.
        listenToSampleVoice(ttsMap?.get(voiceProfile))

        val currentProfile = interactor.getFeedbackVoiceStyle(deviceId)
        if (voiceProfile == currentProfile) { return }

        // With voice style enabled, a profile needs both a deep link and an installed on-device
        // voice before it is saved. For example, a profile without a deepLink makes the view show
        // its name, or an empty name if the profile is missing from ttsMap.
        if (interactor.isVoiceStyleEnabled(deviceId)) {
            // If refreshStyles has not filled the map yet, nothing is saved.
            val tts1 = (ttsMap ?: return)[voiceProfile]
            val deepLink = tts1?.deepLink
            if (deepLink.isNullOrEmpty()) {
                val profileName = tts1?.name ?: ""
                v.showPlaying(voiceProfile, profileName)
                return
            }

            val locale = interactor.getLocale().toLanguageTag()
            if (!OnDevicePackageManager.getInstance().isVoiceInstalled(locale, voiceProfile)) {
                v.showDownloadFailed(voiceProfile)
                return
            }
        }
        setFeedbackVoiceStyle(voiceProfile)
        v.showError(voiceProfile)
    }

    override fun startDownload() {
        val v = view ?: return
        // Only a device with exactly one voice locale gets showRetry; zero or several locales do
        // nothing.
        if (interactor.getBixbyVoiceLocaleList(deviceId).size == 1) {
            v.showRetry()
        }
    }

    override fun cancelDownload() {
        // Being offline when deviceId is not the default service shows loading. Otherwise the view
        // is told a download is running.
        if (!SettingsUtils.isNetworkAvailable(ContextHolder.getContext()) &&
            !SettingsUtils.isDefaultService(deviceId)
        ) {
            view?.showLoading()
            return
        }
        view?.showDownloading()
    }

    override fun refreshStyles() {
        CoroutineScope(ioCoroutineContext()).launch {
            LogModule.Settings.debug("VoiceStylePresenter", "loadData")
            // Returns early if no view is attached when the IO work starts.
            if (view == null) return@launch

            val localeTag = resolveLocale(deviceId).toLanguageTag()
            // If the allowed-profile list for this locale is empty, getTtsList is used; otherwise
            // getAllTtsList is used. filterTtsByLocale queries the same allowed list again.
            val list: List<Tts>? =
                if (interactor.getVoiceStyleList(deviceId, localeTag).isEmpty()) {
                    interactor.getTtsList()
                } else {
                    interactor.getAllTtsList()
                }

            // A watch without voice style support always stops here, whatever the list holds.
            if (list.isNullOrEmpty() || !isVoiceStyleSupported) {
                withContext(mainCoroutineContext()) { view.showSelected(localeTag) }
                return@launch
            }

            currentTtsList = filterTtsByLocale(localeTag, list)
            ttsMap = currentTtsList.associateBy { it.serverProfile }
            LogModule.Settings.info(
                "VoiceStylePresenter",
                "loadData : ${currentTtsList.joinToString { it.name }}",
            )
            val voiceStyleEnabled = interactor.isVoiceStyleEnabled(deviceId)
            withContext(mainCoroutineContext()) {
                // There are three outcomes. Disabled with no download shows the plain list and
                // DISABLED. Disabled during a download shows the update variant and DOWNLOADING.
                // Enabled shows the update variant and ENABLED.
                if (!voiceStyleEnabled && !PackageDownloadManager.isDownloadInProgress) {
                    view.showVoiceStyleList(
                        localeTag,
                        toVoiceItemList(localeTag, currentTtsList),
                        resolveCurrentVoice(currentTtsList)
                    )
                    view.updateOnDeviceState(VoiceStyleState.DISABLED)
                } else {
                    view.showVoiceStyleUpdate(
                        localeTag,
                        toVoiceItemList(localeTag, currentTtsList),
                        resolveCurrentVoice(currentTtsList)
                    )
                    view.updateOnDeviceState(
                        if (voiceStyleEnabled) VoiceStyleState.ENABLED
                        else VoiceStyleState.DOWNLOADING
                    )
                }
            }
        }
    }

    override fun stopPlayback() {
        // Returns at once when the service is supported. Otherwise it fetches device settings and
        // saves them before switching to the main thread, then calls showEmpty if the service flag
        // is set. Errors are only logged, and the subscription is kept in disposables.
        if (interactor.isServiceSupported(deviceId)) return
        disposables.add(
            interactor.getDeviceSettings()
                .doOnSuccess { deviceSettings -> interactor.saveDeviceSettings(deviceSettings) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (interactor.isServiceFlagSet(deviceId)) {
                            view?.showEmpty()
                        }
                    },
                    { throwable ->
                        LogModule.Settings.error(
                            "VoiceStylePresenter",
                            "getSettingListForAllDevices onError : ${throwable.message}",
                        )
                    },
                )
        )
    }

    override fun detachView() {
        super.detachView()
        // Cancelling the job stops any init or refreshStyles work still running. The companion and
        // the observed settings are then cleared.
        job.cancel()
        companion?.stop()
        removeObservers()
    }

    private fun isWatchDeviceType(): Boolean {
        return "watch" == deviceType
    }

    private fun resolveLocale(deviceId: String?): Locale {
        // Uses the main locale when the service is supported, otherwise the voice locale stored
        // for deviceId.
        return if (interactor.isServiceSupported(deviceId)) {
            interactor.getLocale()
        } else {
            interactor.getBixbyVoiceLocale(deviceId)
        }
    }

    private fun resolveCurrentVoice(ttsList: List<Tts>): String {
        var currentVoice = if (interactor.isServiceSupported(deviceId)) {
            interactor.getVoiceStyle()
        } else {
            interactor.getFeedbackVoiceStyle(deviceId)
        }
        // A null or empty stored voice falls back to the default profile, which is also persisted
        // and logged. Rendering the list therefore writes a setting, unless there is no profile.
        if (currentVoice.isNullOrEmpty()) {
            currentVoice = findDefaultProfile(ttsList)
            if (currentVoice.isNotEmpty()) setFeedbackVoiceStyle(currentVoice)
        }
        return currentVoice
    }

    private fun findDefaultProfile(ttsList: List<Tts>): String {
        // The first entry flagged defaultProfile wins, even if later entries are flagged too.
        ttsList.forEach { tts -> if (tts.defaultProfile) return tts.serverProfile }
        // Its first entry is the fallback when no entry is flagged defaultProfile, and an empty
        // list gives an empty profile.
        return ttsList.firstOrNull()?.serverProfile ?: ""
    }

    private fun filterTtsByLocale(localeTag: String, list: List<Tts>): List<Tts> {
        val result = ArrayList<Tts>()
        val allowedProfiles = ArrayList<String>(interactor.getVoiceStyleList(deviceId, localeTag))
        // The locale must match the tag exactly as a string. For example, with tag en-US and
        // allowed [a], an en-US entry with profile b is dropped. With no allowed profiles, every
        // en-US entry is kept.
        for (tts in list) {
            if (localeTag == tts.serverLocale &&
                (allowedProfiles.isEmpty() || allowedProfiles.contains(tts.serverProfile))
            ) {
                result.add(tts)
            }
        }
        return result
    }

    private fun toVoiceItemList(localeTag: String, list: List<Tts>): List<VoiceStyleModel> {
        return list.map { tts ->
            val model = toVoiceStyleModel(tts)
            // Status is set only while voice style is enabled or a download runs; otherwise the
            // model keeps what toVoiceStyleModel gave it. Checks run in order: an available
            // profile becomes UPDATABLE or DOWNLOADED, the current voice becomes NONE, and any
            // other profile becomes DOWNLOADABLE.
            if (interactor.isVoiceStyleEnabled(deviceId) ||
                PackageDownloadManager.isDownloadInProgress
            ) {
                model.status = when {
                    interactor.isServerProfileAvailable(localeTag, tts.serverProfile) ->
                        if (interactor.needsTtsUpdate(localeTag, tts.serverProfile)) {
                            VoiceStyleModel.Status2.UPDATABLE
                        } else {
                            VoiceStyleModel.Status2.DOWNLOADED
                        }
                    tts.serverProfile == interactor.getVoiceStyle() ->
                        VoiceStyleModel.Status2.NONE
                    else ->
                        VoiceStyleModel.Status2.DOWNLOADABLE
                }
            }
            model
        }
    }

    private fun listenToSampleVoice(tts: Tts?) {
        if (tts == null) return
        LogModule.Settings.info("VoiceStylePresenter", "listenToSampleVoice : %s" + tts.name)
        val sampleText = tts.previewSampleText
        val currentLocale = resolveLocale(deviceId).toLanguageTag()
        val currentProfile = tts.serverProfile
        LogModule.Settings.info(
            "VoiceStylePresenter",
            "sample text $sampleText language $currentLocale " +
                "getCurrentFeedbackProfile $currentProfile",
        )
        // Speaks the profile's preview text in the resolved locale using that profile, passing
        // null as the second argument.
        interactor.getTtsPlayer().speakWith(sampleText, null, currentLocale, currentProfile)
    }

    private fun setFeedbackVoiceStyle(profile: String) {
        LogModule.Settings.info("VoiceStylePresenter", "setFeedbackVoiceStyle : $profile")
        // The main voice style is written only when the service is supported, but the companion
        // voice style for deviceId is always written. The analytics event uses codes looked up by
        // deviceType and the profile name from ttsMap, which may be null.
        if (interactor.isServiceSupported(deviceId)) {
            interactor.setVoiceStyle(profile)
        }
        interactor.setCompanionVoiceStyle(profile, deviceId)
        val log1 = DeviceTypeSuffixCodes.codeMap[deviceType]
        val log2 = DeviceTypeSuffixCodes.getSecondaryCode(deviceType)
        val tts = ttsMap?.get(profile)
        AnalyticsUiLog.logEventWithDetail(log1, null, log2, tts?.name)
    }

    private fun notifyWatchSettingChanged() {
        // Does nothing until init has loaded the device. The last argument is true when the device
        // lacks WearableDataLayerSupported.
        device?.let {
            LogModule.Settings.info("VoiceStylePresenter", "notifyWatchSettingChanged")
            WatchManagerWrapper.notifySettingChanged(
                it.deviceId,
                it.serviceId,
                !it.capabilities.contains("WearableDataLayerSupported"),
            )
        }
    }

    private fun observeLanguageSetting() {
        LogModule.Settings.info("VoiceStylePresenter", "observeLanguageSetting")
        // Each call adds another observer, so any change to bixby_locale for deviceId triggers a
        // watch notification.
        CompanionSettingsData.getInstance()
            .getLiveData(deviceId, "bixby_locale")
            .observeForever { notifyWatchSettingChanged() }
    }

    private fun observeVoiceStyleSetting() {
        LogModule.Settings.info("VoiceStylePresenter", "observeVoiceStyleSetting")
        CompanionSettingsData.getInstance()
            .getLiveData(deviceId, "feedback_voice_style")
            .observeForever { notifyWatchSettingChanged() }
    }

    private fun removeObservers() {
        // Only watches registered observers, so other device types skip the reset. The reset runs
        // on the main dispatcher outside the job, so cancelling the job does not stop it.
        if (!isWatchDeviceType()) return
        CoroutineScope(Dispatchers.Main).launch {
            CompanionSettingsData.getInstance().resetLiveData()
        }
    }

    /**
     * ioDispatcher defaults to Dispatchers.IO and can be replaced through the constructor.
     */
    private fun ioCoroutineContext() = ioDispatcher + job

    private fun mainCoroutineContext() = Dispatchers.Main + job

}
