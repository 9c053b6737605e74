/*
 * Declares the commuting API. Two read methods return lists of commuting events or commuting-time
 * events, each wrapped in an ApiResult with a CommonCode. Two registration methods turn a
 * no-argument callback into a BroadcastReceiver and return it.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.commuting.commutingtime

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingTimeEvent

interface CommutingTimeModule {
    @Throws(NoSuchMethodException::class)
    fun getCommutingEvents(): ApiResult<List<CommutingEvent>, CommonCode>
    @Throws(NoSuchMethodException::class)
    fun getCommutingTimeEvents(): ApiResult<List<CommutingTimeEvent>, CommonCode>
    fun registerCommutingTimeEventListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
    fun registerCommutingEventListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}

/**
 * Holds implementation classes as Class objects rather than instances, and the only entry is
 * V15CommutingTimeModule.
 */
val commutingTimeModules: List<Class<out CommutingTimeModule>> = listOf(V15CommutingTimeModule::class.java)
