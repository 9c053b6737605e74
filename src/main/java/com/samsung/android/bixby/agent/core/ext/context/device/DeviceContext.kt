/*
 * Holds a snapshot of device, settings and session state as a data class and refreshes its mutable
 * fields from a DeviceInfoProvider, an IDeviceContextContainer, app settings and platform helpers.
 * Constructor values stay fixed, while the nullable var fields start empty until an update method
 * fills them. updateJustAfterCreated does the full first fill: it reads client version, server
 * type, media, Wi-Fi-only and network values, forces a SmartThings refresh, runs the shared
 * updateChangeableAfterCreated pass, and then sets the AI feature, retail and account fields.
 * updateExistContext runs only the shared pass, refreshing SmartThings data first only when the
 * stored record is incomplete. updateAfterTimeOut rereads network and SmartThings values without a
 * refresh, and toString turns the whole object into JSON with Gson.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.samsung.android.bixby.agent.core.ext.context.device.state.DeviceRinger
import com.samsung.android.bixby.agent.core.ext.context.device.state.RingerState
import com.samsung.android.bixby.agent.core.ext.preferences.BixbyConfigPreferences
import com.samsung.android.bixby.agent.common.util.ondevicebixby.OnDeviceBixbyUtil
import com.samsung.android.sdk.moneta.PdcSdk

import id.ArrayGenerator

import java.util.Locale

import logging.Logger

import filter.NonNullFilter

import manager.GoogleClientIdManager
import manager.MediaStateManager

import folding.FoldingAngleManager

import phone.PhoneUtils

import deviceinfo.AdultUserKey
import deviceinfo.AiFeatureKey
import deviceinfo.AppEnvironment
import deviceinfo.BhpOnDeviceTestEnabledKey
import deviceinfo.BhpOnDeviceTestKey
import deviceinfo.ChildrenPrivacyKey
import deviceinfo.CoverStateKey
import deviceinfo.DarkModeKey
import deviceinfo.DeviceInfoProvider
import deviceinfo.DeviceLocaleKey
import deviceinfo.DexConnectedKey
import deviceinfo.DexEnabledKey
import deviceinfo.DexStatusKey
import deviceinfo.FoldingStateKey
import deviceinfo.RetailModeKey
import deviceinfo.StreamVolumeKey
import deviceinfo.VoiceAssistantKey
import deviceinfo.VoiceStyleKey
import deviceinfo.WifiOnlyKey

/**
 * Values passed to the constructor are fixed for the object's life, and the vars are written by
 * the update methods below. Reading a field between updates returns whatever the last update
 * stored. Non-null vars carry defaults such as llmPluginModeSupported = true and isAdultUser =
 * true until something overwrites them.
 */
data class DeviceContext(val schemaVersion: Int, val device: String, val deviceModel: String, val os: String, val osVersion: String, val modelBrandName: String, val customerServiceCode: String, val smpToken: String, val formFactor: String, val frontDisplayType: String, val oneUiVersion: Int, val sepVersion: Int, var googleClientId: String? = null, var clientVersion: Long? = null, var mobileCountryCode: String? = null, var mobileNetworkCode: String? = null, var networkMobileCountryCode: String? = null, var serverType: String? = null, var timeDebugMode: Boolean? = null, var fakeTime: String? = null, var usageContext: String? = null, var isDexEnabled: Boolean? = null, var dexMode: String? = null, var isNewDexEnabled: Boolean? = null, var launchByBluetooth: Boolean? = null, var bixbyVolumeLevel: Int? = null, var mediaVolumeLevel: Int? = null, var mcfActivated: Boolean? = null, var locationEnabled: Boolean? = null, var locationPermissionGranted: Boolean? = null, var coverState: String? = null, var emphasisTts: Boolean? = null, var isCarLifeMode: Boolean? = null, var forceDrivingMode: Boolean? = null, var defaultDialerPackage: String? = null, var smartThingsDeviceId: String? = null, var smartThingsEnv: String? = null, var foldingState: String? = null, var foldingAngleState: Int? = null, var backgroundMediaApp: String? = null, var backgroundMediaState: String? = null, var ringingApp: String? = null, var isRinging: Boolean? = null, var focusedApp: String? = null, var bhpOnDeviceTestMnid: String? = null, var bhpOnDeviceTestState: String? = null, var bhpOnDeviceTestVid: String? = null, var bhpOnDeviceTestVersion: String? = null, var bhpOnDeviceTestEnvironment: String? = null, var bhpMetadataServerEnvForSTAcp: String? = null, var bhpUserDataSimulation: String? = null, var bhpFunctionBasedControl: String? = null, var bhpServerEnv: String? = null, var onDeviceEnabled: Boolean? = null, var onDeviceSupported: Boolean? = null, var voiceStyle: String? = null, var inputMethodType: String? = null, var isQuickCommandRunning: Boolean = false, var deviceName: String? = null, var llmPluginModeSupported: Boolean = true, var isAiFeatureDisabled: Boolean? = null, var isRetailMode: Boolean? = null, var runningTaskId: Int? = null, var isSqeAutoTestEnabled: Boolean? = null, var defaultMessageAppPackage: String? = null, var wifiOnOff: String? = null, var bluetoothOnOff: String? = null, var aodOnOff: String? = null, var airplaneModeOnOff: String? = null, var setRingerMode: String? = null, var ringtoneVolumeLevel: Int? = null, var notificationVolumeLevel: Int? = null, var systemVolumeLevel: Int? = null, var doNotDisturbOnOff: String? = null, var mobileDataOnOff: String? = null, var mobileNetworkCode2: String? = null, var networkMobileCountryCode2: String? = null, var isWifiOnly: Boolean? = null, var isDarkModeEnabled: Boolean = false, var isVoiceAssistantEnabled: Boolean = false, var isPDCaCoreSupported: Boolean = false, var isTMapSdkSupported: Boolean = true, var handoverContext: String? = null, var needsChildrenPrivacyProtection: Boolean = false, var isAdultUser: Boolean = true, var secFloatingFeatureAiVersion: Int? = null, var isDexConnectedCompat: Boolean = false) : ArrayGenerator {
    // Refreshes the stored SmartThings record when forced or when its env or deviceId is empty,
    // then copies the stored values into the fields. Example: with forceToUpdate false and an
    // empty env, updateSmartThingsData runs; with both values present, only the copy happens.
    private fun updateSmartThingsInfo(forceToUpdate: Boolean, context: Context) {
        val smartThingsDevice = DeviceContextFieldGetter.getSmartThingsDevice(context)
        if (forceToUpdate || TextUtils.isEmpty(smartThingsDevice.env) || TextUtils.isEmpty(smartThingsDevice.deviceId)) {
            DeviceContextDataUpdater.updateSmartThingsData(context)
        }
        // The getter is called again because the update above may have changed the stored record,
        // and copying from the first result would store the values from before the refresh.
        updateSmartThingsInfo(context)
    }

    // Only copies the stored record and never triggers a refresh, so updateAfterTimeOut gets
    // whatever the last refresh stored.
    private fun updateSmartThingsInfo(context: Context) {
        val smartThingsDevice = DeviceContextFieldGetter.getSmartThingsDevice(context)
        smartThingsDeviceId = smartThingsDevice.deviceId
        smartThingsEnv = smartThingsDevice.env
    }

    // Checks only that all four keys exist, not their types. A value that cannot be read as a
    // string passes this check and then throws in setBhpOnDeviceTest.
    private fun isBhpOnDeviceTestValid(jsonObject: JsonObject): Boolean {
        return jsonObject.has("mnid") && jsonObject.has("state") && jsonObject.has("vid") && jsonObject.has(
            "version"
        )
    }

    // Clears the five test fields together so a disabled or invalid test leaves none of an older
    // record behind. bhpServerEnv and the other debug values are not touched here.
    private fun resetBhpOnDeviceTest() {
        bhpOnDeviceTestMnid = null
        bhpOnDeviceTestState = null
        bhpOnDeviceTestVid = null
        bhpOnDeviceTestVersion = null
        bhpOnDeviceTestEnvironment = null
    }

    // endpointsBhpUri is stored as the environment only next to a record that passed the key
    // check. An exception from asString is logged and swallowed here, so the caller's reset path
    // does not run for it.
    private fun setBhpOnDeviceTest(jsonObject: JsonObject, endpointsBhpUri: String?) {
        try {
            bhpOnDeviceTestMnid = jsonObject["mnid"].asString
            bhpOnDeviceTestState = jsonObject["state"].asString
            bhpOnDeviceTestVid = jsonObject["vid"].asString
            bhpOnDeviceTestVersion = jsonObject["version"].asString
            bhpOnDeviceTestEnvironment = endpointsBhpUri
        } catch (e: Exception) {
            Logger.error(TAG, "setBHPOnDeviceTest() exception : " + e.message)
        }
    }

    // onDeviceSupported depends on the locale stored under DeviceLocaleKey, so a locale change in
    // settings shows up on the next update pass.
    private fun updateAboutOnDevice() {
        onDeviceEnabled = NonNullFilter.isEnabled()
        onDeviceSupported =
            OnDeviceBixbyUtil.instance.isSupported(AppEnvironment.settings().getString(DeviceLocaleKey))
    }

    // Both flags are overwritten from the account store, replacing the constructor defaults of
    // false and true.
    private fun updateAccountInfo() {
        val accountInfo = AppEnvironment.accountInfo()
        needsChildrenPrivacyProtection = accountInfo.getBoolean(ChildrenPrivacyKey)
        isAdultUser = accountInfo.getBoolean(AdultUserKey)
    }

    // Fills the test fields only when the feature flag is on and the stored string parses to a
    // JSON object holding mnid, state, vid and version; every other outcome clears them. Example:
    // with the flag on and a stored bare JSON array, asJsonObject throws, and the catch logs the
    // error and calls resetBhpOnDeviceTest.
    private fun updateBhpOnDeviceTest() {
        if (AppEnvironment.settings().getBoolean(BhpOnDeviceTestEnabledKey)) {
            val string = AppEnvironment.settings().getString(BhpOnDeviceTestKey)
            try {
                val asJsonObject = JsonParser.parseString(string).asJsonObject
                if (isBhpOnDeviceTestValid(asJsonObject)) {
                    setBhpOnDeviceTest(asJsonObject, DeviceContextFieldGetter.getCurrentEndpointsBhpUri())
                } else {
                    resetBhpOnDeviceTest()
                }
            } catch (e: Exception) {
                Logger.error(TAG, "setBHPOnDeviceTest() exception : " + e.message)
                resetBhpOnDeviceTest()
            }
        } else {
            resetBhpOnDeviceTest()
        }
    }

    // isCarLifeMode ends up false on every pass.
    private fun updateCarLifeMode(context: Context) {
        e_2.G()
        isCarLifeMode = false
    }

    // Shared refresh pass used both right after creation and for an existing object. Most steps
    // overwrite their fields from the current device, container or settings state, so running it
    // again replaces earlier values rather than merging with them.
    private fun updateChangeableAfterCreated(
        context: Context,
        container: IDeviceContextContainer, provider: DeviceInfoProvider
    ) {
        updateUsageContext(DeviceContextFieldGetter.getUsageContext(provider))
        updateGoogleClientId()
        updateDexField(context, provider)
        updateLaunchByBluetooth(container)
        updateVolumeField(context, provider)
        updateMcfActivated(DeviceContextFieldGetter.isMcfActivated(context))
        updateLocationField()
        updateCoverState(provider)
        updateEmphasisTts(DeviceContextFieldGetter.isEmphasisTtsEnabled())
        updateCarLifeMode(context)
        updateForceDrivingMode(context)
        updateDefaultDialerPackage(context)
        updateDeviceFoldingState(provider)
        updateDeviceFoldingAngleState(context)
        updateRingingApp(container.ringerState)
        updatePhoneCallRingingState(context)
        updateFocusedApp(DeviceContextFieldGetter.getFocusedPackage(context))
        updateAboutOnDevice()
        updateVoiceStyle()
        updateInputMethodType(container)
        updateBhpOnDeviceTest()
        updateDeviceName(provider)
        updateRetailMode(provider)
        updateRunningAppTaskId(DeviceContextFieldGetter.getRunningTaskInfo(context))
        updateDeviceSettingState(context, provider)
        updateDebugSettingState()
        updateHandoverContext(container)
    }

    private fun updateCoverState(provider: DeviceInfoProvider) {
        coverState = provider.getString(CoverStateKey)
    }

    // Reads debug switches from the Bixby config shared preferences.
    private fun updateDebugSettingState() {
        val preferences = BixbyConfigPreferences()
        val store = preferences.preferences
        val sharedPreferences: SharedPreferences = store.sharedPreferences
        // timeDebugMode and fakeTime are written only when fakeTimeEnable is true; when it is
        // false, their earlier values remain, which are null after construction.
        if (store.sharedPreferences.getBoolean("fakeTimeEnable", false)) {
            timeDebugMode = true
            fakeTime = store.sharedPreferences.getString("fakeTime", "")
        }
        isSqeAutoTestEnabled = preferences.isSqeTestEnabled
        // With no stored value the default DEFAULT is lowercased, so the field becomes default. An
        // empty stored string leaves the previous value in place.
        val string: String = sharedPreferences
            .getString("config_bhp_metadata_server_type", "DEFAULT")!!
        if (string.isNotEmpty()) {
            bhpMetadataServerEnvForSTAcp = string.lowercase(Locale.getDefault())
        }
        bhpUserDataSimulation = store.sharedPreferences
            .getString("config_bhp_user_data_simulation", "user")
        bhpFunctionBasedControl = store.sharedPreferences
            .getString("config_bhp_function_based_control", "disabled")
        val serverEnv = store.sharedPreferences
            .getString("config_bhp_server_env", "DEFAULT")
        // Falls back to DEFAULT when the stored value comes back null, so bhpServerEnv is never
        // null after this method.
        if (serverEnv != null) {
            bhpServerEnv = serverEnv
        } else {
            bhpServerEnv = "DEFAULT"
        }
    }

    private fun updateDefaultDialerPackage(context: Context) {
        defaultDialerPackage = PhoneUtils.getDefaultDialerPackage(context)
    }

    // The manager is shared through its static instance field. The first caller creates it with
    // its own context, and later calls reuse that manager whatever context they pass. The angle is
    // read from the manager's state at the time of each pass.
    private fun updateDeviceFoldingAngleState(context: Context) {
        // Create the shared folding angle manager on first use
        var manager = FoldingAngleManager.instance
        if (manager == null) {
            manager = FoldingAngleManager(context)
            FoldingAngleManager.instance = manager
        }
        foldingAngleState = manager.state.angle
        Logger.debug(TAG, "updateDeviceFoldingAngleState : " + foldingAngleState)
    }

    // A null from the provider keeps the previous folding state instead of clearing it.
    private fun updateDeviceFoldingState(provider: DeviceInfoProvider) {
        val foldingState = provider.getString(FoldingStateKey)
        if (foldingState != null) {
            this.foldingState = foldingState
        }
    }

    private fun updateDeviceName(deviceInfoProvider: DeviceInfoProvider) {
        deviceName = deviceInfoProvider.getNetworkInfo().deviceName
    }

    // Refreshes a block of on/off states, volume levels and the default SMS package through
    // DeviceContextUtils. It also reads the dark mode and voice assistant flags from the provider
    // and PDC core support from PdcSdk.
    private fun updateDeviceSettingState(context: Context, provider: DeviceInfoProvider) {
        defaultMessageAppPackage = DeviceContextUtils.getDefaultSmsPackage(context)
        setRingerMode = DeviceContextUtils.getRingerMode(context)
        wifiOnOff = DeviceContextUtils.getWifiState(context)
        aodOnOff = DeviceContextUtils.getAodState(context)
        bluetoothOnOff = DeviceContextUtils.getBluetoothState(context)
        airplaneModeOnOff = DeviceContextUtils.getAirplaneModeState(context)
        ringtoneVolumeLevel = DeviceContextUtils.getRingtoneVolumeLevel(context)
        notificationVolumeLevel = DeviceContextUtils.getNotificationVolumeLevel(context)
        systemVolumeLevel = DeviceContextUtils.getSystemVolumeLevel(context)
        doNotDisturbOnOff = DeviceContextUtils.getDoNotDisturbState(context)
        mobileDataOnOff = DeviceContextUtils.getMobileDataState(context)
        isDarkModeEnabled = provider.getBoolean(DarkModeKey)
        isVoiceAssistantEnabled = provider.getBoolean(VoiceAssistantKey)
        isPDCaCoreSupported = PdcSdk.isPDCaCoreSupported(context)
    }

    // isDexEnabled is true only when the new DeX flag is off and DexStatusKey is true. Example:
    // DexEnabledKey true gives isDexEnabled false whatever DexStatusKey says, while DexEnabledKey
    // false with DexStatusKey true gives true.
    private fun updateDexField(context: Context, provider: DeviceInfoProvider) {
        isNewDexEnabled = provider.getBoolean(DexEnabledKey)
        isDexEnabled =
            !isNewDexEnabled!! && provider.getBoolean(DexStatusKey)
        dexMode = provider.getDexInfo(context).mode()
        isDexConnectedCompat = provider.getBoolean(DexConnectedKey)
    }

    private fun updateEmphasisTts(value: Boolean) {
        emphasisTts = value
    }

    private fun updateFocusedApp(packageName: String?) {
        Logger.debug(TAG, "updateFocusedApp : $packageName")
        focusedApp = packageName
    }

    // forceDrivingMode ends up false on every pass.
    private fun updateForceDrivingMode(context: Context) {
        e_2.G()
        forceDrivingMode = false
    }

    // googleClientId is non-null after this call, because a missing CID is logged as a warning and
    // replaced with a fixed string.
    private fun updateGoogleClientId() {
        val cid: String = GoogleClientIdManager.cid ?: run {
            Logger.warning(
                "GoogleClientIdManager",
                "current CID is null!"
            )
            "GOOGLE_CLIENT_ID_PLACEHOLDER"
        }
        googleClientId = cid
    }

    private fun updateHandoverContext(container: IDeviceContextContainer) {
        handoverContext = container.handoverContext
    }

    private fun updateInputMethodType(container: IDeviceContextContainer) {
        inputMethodType = container.launchMethod
    }

    private fun updateLaunchByBluetooth(container: IDeviceContextContainer) {
        launchByBluetooth =
            container.isLaunchedByBluetooth()
    }

    // Without a location holder both flags are false; otherwise each flag comes from the holder's
    // status. The holder is read twice, so each flag uses whichever holder is current at its own
    // read.
    private fun updateLocationField() {
        val status = AppEnvironment.locationHolder
        locationEnabled = if (status != null) status.locationStatus.isEnabled() else false
        val status2 = AppEnvironment.locationHolder
        locationPermissionGranted = if (status2 != null) status2.locationStatus.isPermissionGranted() else false
    }

    private fun updateMcfActivated(mcfActivated: Boolean) {
        this.mcfActivated = mcfActivated
    }

    // All five country and network codes, including the second set, are copied from one network
    // info snapshot, so they come from the same read.
    private fun updateNetworkInfo(provider: DeviceInfoProvider) {
        val networkInfo = provider.getNetworkInfo()
        mobileCountryCode = networkInfo.mobileCountryCode
        mobileNetworkCode = networkInfo.mobileNetworkCode
        networkMobileCountryCode = networkInfo.networkMobileCountryCode
        networkMobileCountryCode2 = networkInfo.networkMobileCountryCode2
        mobileNetworkCode2 = networkInfo.mobileNetworkCode2
    }

    private fun updatePhoneCallRingingState(context: Context) {
        isRinging = PhoneUtils.isRinging(context)
    }

    private fun updateRetailMode(provider: DeviceInfoProvider) {
        val retailMode = provider.getBoolean(RetailModeKey)
        Logger.info(TAG, "isRetailMode: $retailMode")
        isRetailMode = retailMode
    }

    // Falls back to the UNRECOGNIZED ringer's type name when the container has no ringer state or
    // the state has no deviceRinger, so ringingApp is never null after this call.
    private fun updateRingingApp(ringerState: RingerState?) {
        ringingApp =
            if (ringerState?.deviceRinger != null) ringerState.deviceRinger.type.name else DeviceRinger.UNRECOGNIZED.type.name
    }

    private fun updateRunningAppTaskId(runningTaskId: Int?) {
        this.runningTaskId = runningTaskId
    }

    private fun updateUsageContext(usageContext: String?) {
        this.usageContext = usageContext
    }

    private fun updateVoiceStyle() {
        voiceStyle = AppEnvironment.settings().getString(VoiceStyleKey)
    }

    // The stream whose volume becomes bixbyVolumeLevel is chosen by the integer stored under
    // StreamVolumeKey, while mediaVolumeLevel is read separately.
    private fun updateVolumeField(context: Context, provider: DeviceInfoProvider) {
        bixbyVolumeLevel =
            DeviceContextUtils.getStreamVolume(context, provider.getInt(StreamVolumeKey))
        mediaVolumeLevel = DeviceContextUtils.getMediaVolume(context)
    }

    private fun updateWifiOnly(provider: DeviceInfoProvider) {
        isWifiOnly = provider.getBoolean(WifiOnlyKey)
    }

    // Gson serializes the fields by reflection and by default leaves out null fields, so values
    // that no update has filled yet do not appear in the JSON.
    override fun toString(): String {
        return Gson().toJson(this)
    }

    // Narrow refresh that rereads the network codes and copies the stored SmartThings values
    // without asking for a SmartThings refresh.
    fun updateAfterTimeOut(context: Context, provider: DeviceInfoProvider) {
        updateNetworkInfo(provider)
        updateSmartThingsInfo(context)
    }

    // The result is true when the One UI version is below 6.1 or the provider's AI feature flag is
    // set. Example: version 6.0 with the flag false gives true, and version 6.1 with the flag
    // false gives false.
    fun updateAiFeatureDisabled(context: Context, provider: DeviceInfoProvider) {
        val isAiFeatureDisabled = provider.getBoolean(AiFeatureKey)
        val oneUiVersion: Float = provider.getOneUiVersion(context)
        val isUnsupportedOneUiVersion = oneUiVersion < 6.1f
        Logger.info(
            TAG,
            "isAiFeatureDisabled: $isAiFeatureDisabled, isUnsupportedOneUiVersion: $isUnsupportedOneUiVersion"
        )
        this.isAiFeatureDisabled = isUnsupportedOneUiVersion || isAiFeatureDisabled
    }

    // Both fields become null when there is no media state. Otherwise the package name is stored,
    // and the state code is mapped to a string by PlayBackState.findByPlaybackState.
    fun updateBackgroundMediaContext(context: Context) {
        val mediaState = MediaStateManager.getState(context).mediaState
        backgroundMediaApp = mediaState?.packageName
        backgroundMediaState =
            if (mediaState != null) PlayBackState.findByPlaybackState(mediaState.stateCode) else null
    }

    // Refresh for an object that already exists: SmartThings data is refreshed only if the stored
    // record is incomplete, then the shared pass runs. Network codes, client version, Wi-Fi-only,
    // AI feature and account fields are not refreshed here.
    fun updateExistContext(
        context: Context,
        container: IDeviceContextContainer,
        provider: DeviceInfoProvider
    ) {
        updateSmartThingsInfo(false, context)
        updateChangeableAfterCreated(context, container, provider)
    }

    // Full first fill for a new object. The forced SmartThings refresh runs before the shared
    // pass, and the AI feature, retail mode and account fields are set after it, so those fields
    // hold the values read at the end of this method.
    fun updateJustAfterCreated(
        context: Context,
        container: IDeviceContextContainer,
        provider: DeviceInfoProvider
    ) {
        clientVersion = provider.getClientVersion()
        serverType = DeviceContextFieldGetter.getServerType()
        updateBackgroundMediaContext(context)
        updateWifiOnly(provider)
        updateNetworkInfo(provider)
        updateSmartThingsInfo(true, context)
        updateChangeableAfterCreated(context, container, provider)
        updateAiFeatureDisabled(context, provider)
        updateRetailMode(provider)
        updateAccountInfo()
    }

    companion object {
        const val TAG = "DeviceContext"
    }
}
