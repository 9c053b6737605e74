/*
 * One device type: type, name and four icon strings.
 */
package com.samsung.sdk.bixby.voice.quickcommand

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes these fields under their property names.
 */
@Serializable
data class QuickCommandDeviceType(
    val deviceType: String,
    val deviceTypeName: String,
    val deviceIcon: String,
    val deviceIconV2: String,
    val deviceDarkIcon: String,
    val deviceLightIcon: String
) {
}
