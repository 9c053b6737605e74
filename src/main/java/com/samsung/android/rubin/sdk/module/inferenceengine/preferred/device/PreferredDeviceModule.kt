/*
 * Declares the queries for preferred devices. Each getter returns an ApiResult wrapping a list of
 * PreferredDevice with a CommonCode, and registerListener yields a BroadcastReceiver that invokes
 * a callback. A list of implementing classes goes with the interface, so callers choose and
 * instantiate a Class.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.device

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.DeviceType
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredDevice

interface PreferredDeviceModule {
    /**
     * The callback receives nothing, so it signals only that something arrived.
     */
    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredDevices(): ApiResult<List<PreferredDevice>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredDevices(deviceType: DeviceType): ApiResult<List<PreferredDevice>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredDevicesForTimeRange(timestamp: Long): ApiResult<List<PreferredDevice>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredDevicesForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredDevice>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getPreferredDevicesForAllConditions(): ApiResult<List<PreferredDevice>, CommonCode>
}

/**
 * Contains one class reference, not an instance.
 */
val preferredDeviceModules: List<Class<out PreferredDeviceModule>> = listOf(
    V15PreferredDeviceModule::class.java
)
