/*
 * Declares the preferred-places API: four queries that each return an ApiResult holding a list of
 * PreferredPlace with a CommonCode, and a listener registration that returns the registered
 * BroadcastReceiver.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.places

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredPlace

interface PreferredPlacesModule {

    /**
     * The query methods declare NoSuchMethodException, which V15PreferredPlacesModule lets escape
     * when PreferredPlace lacks a public no-arg constructor.
     */
    @Throws(NoSuchMethodException::class)
    fun getPreferredPlaces(): ApiResult<List<PreferredPlace>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredPlacesForAllConditions(): ApiResult<List<PreferredPlace>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredPlacesForTimeRange(timestamp: Long): ApiResult<List<PreferredPlace>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredPlacesForTimeRangeWithWeekType(timestamp: Long): ApiResult<List<PreferredPlace>, CommonCode>

    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}
