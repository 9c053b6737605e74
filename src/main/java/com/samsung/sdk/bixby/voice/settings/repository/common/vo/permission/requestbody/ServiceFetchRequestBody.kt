/*
 * Holds the serializable body of a service fetch request for one capsule, with nullable limit,
 * offset and target device list fields.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.requestbody

import com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.common.TargetDeviceInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default and is a var, so an instance can be built empty and filled in field
 * by field.
 */
@Serializable
data class ServiceFetchRequestBody(
    var capsuleId: String = "",
    var limit: Int? = null,
    var offset: Int? = null,
    var targetDeviceInfoList: List<TargetDeviceInfo>? = null,
    var testingCanRevision: String = "",
    var isNewPermission: Boolean = true
)
