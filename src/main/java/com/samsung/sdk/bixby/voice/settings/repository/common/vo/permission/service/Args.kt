/*
 * Serializable arguments that give a permission code along with its source and type strings.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.service

import kotlinx.serialization.Serializable

@Serializable
data class Args(
    var permissionCode: Int = 0,
    var from: String = "",
    var type: String = ""
)
