/*
 * Declares the refreshing-event queries, each wrapped in ApiResult with CommonCode: all events or
 * those for one id, the same two forms for SpecificRefreshingEvent, and a filter by
 * RefreshingCategory. Every getter declares NoSuchMethodException, and registerListener is the
 * only member that does not.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.event

import android.content.BroadcastReceiver

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.RefreshingCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.RefreshingEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.SpecificRefreshingEvent

interface RefreshingEventModule {

    @Throws(NoSuchMethodException::class)
    fun getRefreshingEvents(): ApiResult<List<RefreshingEvent>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getRefreshingEvents(eventId: Long): ApiResult<List<RefreshingEvent>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getSpecificRefreshingEvents(): ApiResult<List<SpecificRefreshingEvent>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getSpecificRefreshingEvents(eventId: Long): ApiResult<List<SpecificRefreshingEvent>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getSpecificRefreshingEventsByCategory(
        category: RefreshingCategory,
    ): ApiResult<List<SpecificRefreshingEvent>, CommonCode>

    /**
     * Returns a BroadcastReceiver inside the ApiResult, and the V16 implementation below registers
     * that receiver itself before returning it.
     */
    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>
}
