/*
 * Serializable privacy entry of three strings, each defaulting to empty so that absent keys still
 * decode.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.service

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyText(
    var bullet: String = "",
    var condition: String = "",
    var text: String = ""
)
