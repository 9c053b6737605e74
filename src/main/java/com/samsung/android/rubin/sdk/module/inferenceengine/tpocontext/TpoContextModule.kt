package com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext

import android.content.BroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoCategory
import com.samsung.android.rubin.sdk.common.TpoSubCategory
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext.model.TpoContextEvent

/**
 * Implementations are created reflectively through their first constructor with no arguments, so
 * that constructor must take none. A NoSuchMethodException thrown here reaches the facade's
 * general handler and becomes resultNotDefinedError. Callers always pass both filters explicitly,
 * so these defaults only serve direct use.
 */
interface TpoContextModule {

    /**
     * Get Tpo Context History
     * @param category: Requested category
     * @param subCategory: Requested subcategory
     * @return the type of the result. ApiResult<List<TpoContextEvent>,CommonCode>
     */
    @Throws(NoSuchMethodException::class)
    fun getTpoContextHistory(
        category: TpoCategory? = null,
        subCategory: TpoSubCategory? = null,
    ): ApiResult<List<TpoContextEvent>, CommonCode>

    /**
     * Get Tpo Context Snapshots
     * @param category: Requested category
     * @param subCategory: Requested subcategory
     * @return the type of the result. ApiResult<List<TpoContextEvent>,CommonCode>
     */
    @Throws(NoSuchMethodException::class)
    fun getTpoContextSnapshots(
        category: TpoCategory? = null,
        subCategory: TpoSubCategory? = null,
    ): ApiResult<List<TpoContextEvent>, CommonCode>

    /**
     * Register callback to receive TPO context events.
     * @param onListen Lambda to receive the callback.
     */
    fun registerListener(
        onListen: (TpoContextEvent,List<TpoContextEvent>) -> Unit
    ): ApiResult<BroadcastReceiver, CommonCode>
}
