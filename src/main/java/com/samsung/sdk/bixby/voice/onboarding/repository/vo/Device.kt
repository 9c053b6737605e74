/*
 * Holds one device's identifiers, locale, icon URLs, registration times and push identifiers as a
 * serializable record, and derives an icon URL that follows night mode and a push token that
 * prefers the FCM token.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import appcontext.AppContextProvider
import com.bumptech.glide.e_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import uimode.ActivityStarter

/**
 * The two type fields read and write the keys bixbyDeviceType and bixbyDeviceSubtype, and every
 * property has a default, so a missing key decodes to that default.
 */
@Serializable
data class Device(
    var deviceId: String = "",
    var iotDeviceId: String? = null,
    var serviceId: String = "",

    @SerialName(value = "bixbyDeviceType")
    var deviceType: String = "",

    @SerialName(value = "bixbyDeviceSubtype")
    var deviceSubtype: String = "",

    var bixbyLocale: String = "",
    var deviceModel: String = "",
    var deviceName: String = "",
    var deviceLocation: String = "",
    var deviceIcon: String = "",
    var deviceSubtypeIcon: String = "",
    var deviceSubtypeDarkIcon: String = "",
    var deviceSubtypeLightIcon: String = "",
    var bixbyVersion: String = "",
    var countryCode: String = "",
    var csc: String = "",
    var mcc: String = "",
    var isCompanion: Boolean = false,
    var capabilities: List<String> = emptyList(),
    var companionRegistrationTime: Long = 0,
    var bixbyRegistrationTime: Long = 0,
    var companionDeviceStatus: String = "",
    var fcmToken: String = "",
    var sppRegId: String = "",
    var uccVersion: Int = 0
) {
    // Picks the dark or light subtype icon by the current UI mode, falling back to the plain subtype icon
    val deviceSubtypeAdaptiveIcon: String
        get() {
            // Reading this property throws while e_2.b is still null.
            if (e_2.b == null) throw IllegalStateException("DeviceInfo not injected yet!")
            // A null context counts as light mode.
            val isDarkMode = AppContextProvider.getContext()?.let { ActivityStarter.isNightMode(it) } ?: false
            val finalUrl = if (isDarkMode) deviceSubtypeDarkIcon else deviceSubtypeLightIcon
            // An empty chosen URL falls back, so dark mode with an empty dark icon returns
            // deviceSubtypeIcon, which may itself be empty.
            return if (finalUrl.isNotEmpty()) finalUrl else deviceSubtypeIcon
        }

    /**
     * An empty fcmToken yields sppRegId, so both empty gives an empty string.
     */
    val pushToken: String
        get() = if (fcmToken.isEmpty()) sppRegId else fcmToken

    /**
     * Only type, subtype and name are printed, followed by a newline.
     */
    override fun toString() = "deviceType : $deviceType, deviceSubtype : $deviceSubtype, deviceName : $deviceName\n"
}
