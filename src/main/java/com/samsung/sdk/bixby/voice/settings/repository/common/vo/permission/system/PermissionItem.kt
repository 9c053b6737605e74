/*
 * Serializable entry pairing a service id with its system permissions; absent fields default to
 * empty.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.system

import kotlinx.serialization.Serializable

@Serializable
data class PermissionItem(
    var serviceId : String = "",
    var permissions : List<SystemPermission> = listOf()
)
