/*
 * Declares the contract for reading wake times and listening for their changes, and lists the
 * implementation classes available.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.waketime

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.WakeTime

interface WakeTimeModule {
    /**
     * V30WakeTimeModule throws this when WakeTime lacks a no-argument constructor.
     */
    @Throws(NoSuchMethodException::class)
    fun getWakeTimes(): ApiResult<List<WakeTime>, CommonCode>
    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}

/**
 * Holds only the Runestone 3.0 implementation.
 */
val wakeTimeModules = listOf<Class<out WakeTimeModule>>(
    V30WakeTimeModule::class.java
)
