/*
 * Holds the serializable body that carries device and account permission lists for one capsule.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.requestbody

import kotlinx.serialization.Serializable

/**
 * Unlike the fetch body, testingCanRevision here is nullable and defaults to null, while
 * isNewPermission still defaults to true.
 */
@Serializable
data class ServiceRequestBody(
    var capsuleId: String = "",
    var devicePermissions : List<DevicePermissionRequestBody>? = null,
    var accountPermissions : List<AccountPermissionRequestBody>? = null,
    var testingCanRevision: String? = null,
    var isNewPermission: Boolean = true
)
