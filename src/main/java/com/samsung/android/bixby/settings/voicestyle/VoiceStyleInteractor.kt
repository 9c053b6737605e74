/*
 * Gives the voice-style screens one access point to three stores: the general voice settings from
 * the settings provider, the per-service companion settings, and the provision data. Most methods
 * forward a single read or write to one of these stores, passing serviceId through unchanged. The
 * class also creates one UiTtsPlayer on first request and reuses it, decides from provision data
 * whether an installed voice needs an update, and, when a style is saved while offline, also
 * stores it under a separate key.
 */
package com.samsung.android.bixby.settings.voicestyle

import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule as Log
import com.samsung.android.bixby.agent.common.tts.UiTtsPlayer
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts
import com.samsung.android.bixby.agent.data.component.DataRegistry
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting
import com.samsung.android.bixby.settings.companion.CompanionSettingsData
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettings
import com.samsung.android.bixby.settings.data.SettingsProviderFactory
import com.samsung.android.bixby.settings.util.SettingsUtils
import io.reactivex.Single
import java.util.Locale

class VoiceStyleInteractor {

    /**
     * Null until the first getTtsPlayer call; after that the same instance is returned.
     */
    private var ttsPlayer: UiTtsPlayer? = null

    private val companionSettingsData: CompanionSettingsData = CompanionSettingsData.getInstance()
    private val settingsHelper: OnDevicePackageManager = OnDevicePackageManager.getInstance()
    /**
     * The "general" provider is fetched once when the interactor is constructed. Every getter and
     * setter that uses voiceSettings works on this one object.
     */
    private val voiceSettings: BixbyVoiceGeneralSettings = SettingsProviderFactory.createProvider("general").settings

    private fun createTtsPlayer(): UiTtsPlayer {
        Log.Settings.debug(TAG, "createTTSPlayer()")
        return UiTtsPlayer()
    }

    fun getLocale(): Locale {
        return voiceSettings.bixbyLocale
    }

    fun getBixbyVoiceLocale(serviceId: String?): Locale {
        return companionSettingsData.getBixbyLocale(serviceId)
    }

    fun getBixbyVoiceLocaleList(serviceId: String?): List<String> {
        return companionSettingsData.getSupportedLocales(serviceId)
    }

    fun getFeedbackVoiceStyle(serviceId: String?): String {
        return companionSettingsData.getFeedbackVoiceStyle(serviceId)
    }

    fun getVoiceStyle(): String? {
        return voiceSettings.feedbackVoiceStyle
    }

    /**
     * Reads the companion's per-service on-device flag, not the general one used by
     * isVoiceStyleEnabled.
     */
    fun isServiceFlagSet(serviceId: String?): Boolean {
        return companionSettingsData.isOnDeviceEnabled(serviceId)
    }

    /**
     * Reads from the secondary data store. saveDeviceSettings writes into the companion settings,
     * not back to this store.
     */
    fun getDeviceSettings(): Single<List<DeviceSetting>> {
        val dr = DataRegistry.getSecondaryStore()
        return dr.deviceSettings
    }

    fun getTtsList(): List<Tts> {
        return ProvisionDataManager.getTtsList()
    }

    fun getTtsPlayer(): UiTtsPlayer {
        return ttsPlayer ?: createTtsPlayer().also { ttsPlayer = it }
    }

    fun getAllTtsList(): List<Tts> {
        return ProvisionDataManager.getTtsListOrDefault()
    }

    fun getVoiceStyleList(serviceId: String?, languageCode: String): List<String> {
        return companionSettingsData.getServerProfiles(serviceId, languageCode)
    }

    /**
     * Both conditions must hold: the service must be the current device, and the general on-device
     * flag must be set through setFeedbackEnabled.
     */
    fun isVoiceStyleEnabled(serviceId: String?): Boolean {
        return isServiceSupported(serviceId) && voiceSettings.isOnDeviceEnabled
    }

    fun isServiceSupported(serviceId: String?): Boolean {
        return CompanionSettingsData.isCurrentDevice(serviceId)
    }

    fun needsTtsUpdate(languageCode: String, voiceStyle: String): Boolean {
        // Returns false if no on-device entry exists for the language. Otherwise it takes the
        // first TTS whose server profile equals the style, and updateType 2 gives true. Returns
        // false if updateType is 0, if updateType is null, or if no TTS matches.
        val onDeviceBixby = ProvisionDataManager.findOnDeviceBixby(languageCode) ?: return false
        return onDeviceBixby.ttsList
                .firstOrNull { tts -> tts.serverProfile == voiceStyle }
                ?.updateType?.let { 0 < it} ?: false
    }

    /**
     * Checks whether the voice is installed on the device, through OnDevicePackageManager rather
     * than provision data.
     */
    fun isServerProfileAvailable(languageCode: String, serverProfile: String): Boolean {
        return settingsHelper.isVoiceInstalled(languageCode, serverProfile)
    }

    fun setCompanionVoiceStyle(style: String, serviceId: String?) {
        companionSettingsData.saveVoiceStyle(style, serviceId)
    }

    fun saveDeviceSettings(deviceSettings: List<DeviceSetting>) {
        companionSettingsData.setDeviceSettings(deviceSettings)
    }

    fun setVoiceStyle(style: String) {
        // The general setting is written first, whether or not the network is up.
        voiceSettings.setFeedbackVoiceStyle(style)
        // With the network up only the general setting changes. Offline the style is also stored
        // under "unsynced_feedback_voice_style".
        if(!SettingsUtils.isNetworkAvailable(ContextHolder.getContext())) {
            SettingsDataManager.setStringValue("unsynced_feedback_voice_style", style)
        }
    }

    fun setFeedbackEnabled(enabled: Boolean) {
        // Writes the same general flag that isVoiceStyleEnabled reads.
        voiceSettings.setOnDeviceEnabled(enabled)
    }

    companion object {
        private const val TAG = "VoiceStyleInteractor"
    }
}
