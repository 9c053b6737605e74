package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  Represents a Bixby-enabled service
 *
 * This class holds the information regarding a services.
 *
 *
 * @param serviceId Id of the Bixby-enabled service
 * @param settingItemList List of available [SettingItem]s for
 * this service.
 */
@Serializable
data class DeviceSetting(
    var serviceId: String = "",
    @SerialName("setting")
    var settingItemList: List<SettingItem>? = null
) {
    /**
     * trimIndent runs on the already-interpolated text, so lines added from the builder count when
     * the common indent is measured.
     */
    override fun toString(): String {
        val resultStringBuilder = StringBuilder()
        // A null list and an empty list both leave the Settings section blank; each item ends with
        // its own newline.
        settingItemList?.forEach {
            resultStringBuilder.append(it.toString().plus("\n"))
        }
        return (
            """
            Service Id : $serviceId
            Settings : 
            $resultStringBuilder
            """.trimIndent()
            )
    }
}
