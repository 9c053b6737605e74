/*
 * Contract for adding and removing StateListener instances, with each call reporting an ApiResult
 * carrying CommonCode.
 */
package com.samsung.android.rubin.sdk.module.state.observer

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode

interface StateObserver {
    fun registerListener(listener: StateListener): ApiResult<Unit, CommonCode>

    fun unregisterListener(listener: StateListener): ApiResult<Unit, CommonCode>
}
