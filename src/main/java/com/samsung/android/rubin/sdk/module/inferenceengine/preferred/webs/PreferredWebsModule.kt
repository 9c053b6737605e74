/*
 * Declares the queries a preferred-web source must answer, each returning an ApiResult that holds
 * either a list of PreferredWeb or a CommonCode. Entries can be read whole, by id, for most
 * visits, across all conditions, for a TpoContext or for a timestamp, and domains offer the same
 * filters while also coming back as PreferredWeb. Every getter declares NoSuchMethodException for
 * Java callers, and registerListener takes a callback and returns a BroadcastReceiver in its
 * result.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.webs

import android.content.BroadcastReceiver

import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredWeb

interface PreferredWebsModule {

    @Throws(NoSuchMethodException::class)
    fun getPreferredWebs(): ApiResult<List<PreferredWeb>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredWebs(webId: Long): ApiResult<List<PreferredWeb>, CommonCode>

    fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredWebsForMostVisit(): ApiResult<List<PreferredWeb>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredWebsForAllConditions(): ApiResult<List<PreferredWeb>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredWebsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredWeb>, CommonCode>

    /**
     * timestamp is a plain Long, and this interface leaves its unit and how it turns into a range
     * to the implementation.
     */
    @Throws(NoSuchMethodException::class)
    fun getPreferredWebsForTimeRange(timestamp: Long): ApiResult<List<PreferredWeb>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredDomains(): ApiResult<List<PreferredWeb>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredDomainsForAllConditions(): ApiResult<List<PreferredWeb>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredDomainsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredWeb>, CommonCode>

    @Throws(NoSuchMethodException::class)
    fun getPreferredDomainsForTimeRange(timestamp: Long): ApiResult<List<PreferredWeb>, CommonCode>
}
