/*
 * One serializable permission code and state; an absent code stays null.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.system

import kotlinx.serialization.Serializable

@Serializable
data class SystemPermission(
    var permissionCode : Int? = null,
    var permissionState : String = ""
)
