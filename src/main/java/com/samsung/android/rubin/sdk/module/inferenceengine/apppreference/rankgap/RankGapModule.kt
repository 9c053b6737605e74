/*
 * Declares the single query for rank gap data. It returns RankGap entries with a CommonCode and
 * may throw NoSuchMethodException.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.rankgap

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.RankGap

interface RankGapModule {
    @Throws(NoSuchMethodException::class)
    fun getRankGap(): ApiResult<List<RankGap>, CommonCode>
}
