/*
 * Holds one device's record as a kotlinx serializable data class whose mutable fields all have
 * defaults, so a Device can be built with only some values given. Two fields use other JSON keys,
 * toString prints a short summary, and the companion object holds the order values.
 */
package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On encoding and decoding, deviceType and deviceSubtype use the keys bixbyDeviceType and
 * bixbyDeviceSubtype, and absent keys take the defaults below.
 */
@Serializable
data class Device(
    var serviceId: String = "",
    var deviceId: String = "",
    var iotDeviceId: String? = null,
    @SerialName("bixbyDeviceType")
    var deviceType: String = "",
    @SerialName("bixbyDeviceSubtype")
    var deviceSubtype: String = "",
    var bixbyLocale: String = "",
    var deviceModel: String = "",
    var deviceName: String = "",
    var deviceLocation: String? = "",
    var deviceIcon: String = "",
    var deviceSubtypeIcon: String = "",
    var deviceSubtypeDarkIcon: String = "",
    var deviceSubtypeLightIcon: String = "",
    var bixbyVersion: String = "",
    var countryCode: String = "",
    var csc: String = "",
    var mcc: String = "",
    var isCompanion: Boolean = false,
    var companionRegistrationTime: Long = 0L,
    var bixbyRegistrationTime: Long = 0L,
    var companionDeviceStatus: String = "",
    var fcmToken: String = "",
    var sppRegId: String = "",

    var settingOrder: Int = DEFAULT_SETTING_ORDER,
    var favoritesOrder: Int = NON_FAVORITE_ORDER,

    var isNewDevice: Boolean = false,
    var isPreferredCapsuleSupported: Boolean = false,
    var capabilities: List<String> = emptyList()
) {
    // Short form that only names the type, subtype and name of the device
    override fun toString(): String {
        // Ids, tokens and the other fields are left out of this text.
        return "deviceType:$deviceType deviceSubtype:$deviceSubtype deviceName:$deviceName"
    }

    /**
     * A new Device starts with settingOrder 100 and favoritesOrder 0, the non-favorite value.
     */
    companion object {
        const val THIS_DEVICE_ORDER = -1
        const val DEFAULT_THIS_DEVICE_FAVORITE_ORDER = 1
        const val DEFAULT_SETTING_ORDER = 100
        const val NON_FAVORITE_ORDER = 0
    }
}
