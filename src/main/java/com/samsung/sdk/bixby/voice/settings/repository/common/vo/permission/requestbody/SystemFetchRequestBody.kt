/*
 * Serializable request body that names the target devices for a fetch.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.requestbody

import com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.common.TargetDeviceInfo

import kotlinx.serialization.Serializable

/**
 * The device list defaults to null rather than to an empty list.
 */
@Serializable
data class SystemFetchRequestBody(
    var targetDeviceInfoList: MutableList<TargetDeviceInfo>? = null
)
