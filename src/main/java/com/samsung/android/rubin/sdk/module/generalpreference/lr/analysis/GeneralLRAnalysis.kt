/*
 * Declares the analysis contract with a suspending and a blocking entry point, each returning a
 * GeneralPreferenceResultCode inside an ApiResult.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.analysis

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode

interface GeneralLRAnalysis {
    suspend fun analyzeAsynchronous(): ApiResult<Unit, GeneralPreferenceResultCode>
    fun analyzeBlocking(): ApiResult<Unit, GeneralPreferenceResultCode>
}
