/*
 * Serializable wrapper for a device list, defaulting to empty when absent.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

@Serializable
data class DeviceList(
    val deviceList: List<Device> = listOf()
)
