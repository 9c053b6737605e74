/*
 * Serializable permission record for one service, holding its texts, its grant state and a nested
 * Payload, where any absent key keeps its default.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServicePermission(
    var serviceId: String = "",
    var label: String = "",
    var detail: String = "",
    var justification: String = "",
    @SerialName("granted")
    var isGranted: Boolean = false,
    var payload: Payload = Payload(),
    var supportedDeviceTypes: List<String>? = null,
    var canTypeId: String = "",
)
