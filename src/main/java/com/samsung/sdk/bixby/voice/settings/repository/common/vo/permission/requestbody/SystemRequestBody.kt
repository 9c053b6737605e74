/*
 * Serializable request body that pairs a service ID with an optional permission code.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.requestbody

import kotlinx.serialization.Serializable

@Serializable
data class SystemRequestBody(
    var serviceId: String = "",
    var permissionCode: Int? = null
)
