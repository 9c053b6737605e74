package com.samsung.android.rubin.sdk.module.state.provider

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.state.model.RunestoneOperationMode
import com.samsung.android.rubin.sdk.module.state.model.RunestoneState

/**
 * Provides Module for RunestoneState SDK
 */
interface RunestoneStateModule {

    /**
     * get RunestoneOperationMode
     *
     * @return [ApiResult]<RunestoneOperationMode, [CommonCode]> result
     */
    fun getRunestoneOperationMode(): ApiResult<RunestoneOperationMode, CommonCode>

    /**
     * get RunestoneState
     *
     * @return [ApiResult]<[RunestoneState], [CommonCode]> result
     */
    fun getRunestoneState(): ApiResult<RunestoneState, CommonCode>

    /**
     * is Runestone available
     *
     * @return [ApiResult]<Boolean, [CommonCode]> result
     */
    fun isRunestoneAvailable(): ApiResult<Boolean, CommonCode>
}
