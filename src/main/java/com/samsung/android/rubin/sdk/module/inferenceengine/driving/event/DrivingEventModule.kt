/*
 * Declares the contract for reading driving events and watching for changes to them. Each call
 * returns an ApiResult that pairs either data or an error with a CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.driving.event

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.driving.model.DrivingEvent

internal interface DrivingEventModule {
    @Throws(NoSuchMethodException::class)
    fun getDrivingEvents(): ApiResult<List<DrivingEvent>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getDrivingEvents(from: Long): ApiResult<List<DrivingEvent>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getLastDrivingEvent(): ApiResult<DrivingEvent?, CommonCode>

    /**
     * Hands back the created receiver rather than a plain status, as the handle for that
     * registration.
     */
    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}
