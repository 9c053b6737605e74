/*
 * Serializable grouping of one capsule summary, default-constructed when absent, with device and
 * account permission lists that may each be null.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.service

import kotlinx.serialization.Serializable

@Serializable
data class Permissions(
    var capsuleSummary: CapsuleSummary = CapsuleSummary(),
    var devicePermissions: List<ServicePermission>? = null,
    var accountPermissions: List<ServicePermission>? = null
) {
}
