/*
 * Serializable payload that sends a list of permission entries for one service id and an optional
 * target device.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.requestbody

import com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.common.TargetDeviceInfo
import kotlinx.serialization.Serializable

@Serializable
data class DevicePermissionRequestBody(
    var permissions: List<PermissionRequestBody>? = null,
    var serviceId: String = "",
    var targetDeviceInfo: TargetDeviceInfo? = null,
)
