/*
 * Serializable description of one device type: its code, display name and four icon variants,
 * including dark and light ones.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo

import kotlinx.serialization.Serializable

@Serializable
data class QuickCommandDeviceTypeV2(
    val deviceType: String,
    val deviceTypeName: String,
    val deviceIcon: String,
    val deviceIconV2: String,
    val deviceDarkIcon: String,
    val deviceLightIcon: String
)
