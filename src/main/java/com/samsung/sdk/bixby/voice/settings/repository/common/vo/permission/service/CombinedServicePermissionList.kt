/*
 * Serializable value holding a capsule count that defaults to zero, plus privacy texts and
 * permissions that stay null when absent.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.service

import kotlinx.serialization.Serializable

@Serializable
data class CombinedServicePermissionList(
    var totalCapsuleCount: Int = 0,
    var privacyTexts: List<PrivacyText>? = null,
    var permissions: List<Permissions>? = null
) {
}
