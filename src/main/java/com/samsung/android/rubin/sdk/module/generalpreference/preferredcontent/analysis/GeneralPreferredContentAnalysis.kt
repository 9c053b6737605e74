/*
 * Declares a preferred-content analysis request in a blocking form and a suspending form, both
 * returning an ApiResult typed by GeneralPreferenceResultCode.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.analysis

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode


interface GeneralPreferredContentAnalysis {
    fun analyzeBlocking(): ApiResult<Unit, GeneralPreferenceResultCode>
    suspend fun analyzeAsynchronous(): ApiResult<Unit, GeneralPreferenceResultCode>
}
