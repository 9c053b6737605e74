package com.samsung.sdk.bixby.voice.quickcommand.remote.data

import kotlinx.serialization.Serializable

/**
 * Represents a device type with its name and icons.
 */
@Serializable
data class QuickCommandDeviceType(
    val deviceType: String,
    val deviceTypeName: String,
    val deviceIcon: String,
    val deviceIconV2: String,
    val deviceDarkIcon: String,
    val deviceLightIcon: String
)
