/*
 * Declares the contract for reading stored sleep times and for subscribing to their changes, with
 * each answer wrapped in an ApiResult carrying a CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeptime

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepTime

interface SleepTimeModule {
    @Throws(NoSuchMethodException::class)
    fun getSleepTimes() : ApiResult<List<SleepTime>, CommonCode>
    fun registerListener(onReceived: () -> Unit) : ApiResult<BroadcastReceiver, CommonCode>
}

/**
 * Implementation classes of SleepTimeModule; it currently lists one, V15SleepTimeModule.
 */
val sleepTimeModules : List<Class<out SleepTimeModule>> = listOf(
    V15SleepTimeModule::class.java
)
