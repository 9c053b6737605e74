package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

import kotlinx.serialization.Serializable

/**
 *  List of [Device] objects.
 *
 * @property deviceList List of [Device] objects to be kept in this class. Default value
 * will be an empty list.
 *
 */
@Serializable
class DeviceList {
    var deviceList: List<Device> = ArrayList()

    /**
     * Concatenates each device's string with no separator between entries, so an empty list yields
     * an empty string.
     */
    override fun toString(): String {
        val resultStringBuilder = StringBuilder()
        for (device in deviceList) {
            resultStringBuilder.append(device.toString())
        }
        return resultStringBuilder.toString()
    }

}
