/*
 * Deserialized method and url pair; both stay null unless the JSON supplies them.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.Serializable

@Serializable
internal class ResetUrlDetail {
    var method: String? = null
    var url: String? = null
}
