package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeppattern

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepPattern
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepTimeStats

/**
 * Implementations are listed in sleepPatternModules. NoSuchMethodException is declared because a
 * model type without a public no-arg constructor fails before any row is read.
 */
interface SleepPatternModule {

    /**
     * Gets the sleep records.
     *
     * @return records from [SleepPattern] list with CommonCode, or error code.
     * RUNESTONE_API_RESULT_NOT_DEFINED_ERROR is returned when any error is occurred during parsing data.
     */
    @Throws(NoSuchMethodException::class)
    fun getSleepPatterns(): ApiResult<List<SleepPattern>, CommonCode>

    /**
     * Gets all sleep records.
     *
     * @return all sleep records from [SleepTimeStats] list with CommonCode, or error code.
     * RUNESTONE_API_RESULT_NOT_DEFINED_ERROR is returned when any error is occurred during parsing data.
     */
    @Throws(NoSuchMethodException::class)
    fun getSleepTimeStats(): ApiResult<List<SleepTimeStats>, CommonCode>
}
