/*
 * Serializable list of per-service permission entries; items has no default, so input must supply
 * it.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.system

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSystemPermissionList(
    var items : List<PermissionItem>
)
