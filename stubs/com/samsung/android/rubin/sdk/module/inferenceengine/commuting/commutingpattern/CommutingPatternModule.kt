// Stand-in for a module interface of the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.commuting.commutingpattern

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingPattern
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingTimeStats

interface CommutingPatternModule {
    fun getCommutingPatterns(): ApiResult<List<CommutingPattern>, CommonCode>

    fun getCommutingTimeStats(): ApiResult<List<CommutingTimeStats>, CommonCode>
}

/** No implementation is at hand, so the API reports the installed version as not supported. */
val commutingPatternModules = listOf<Class<out CommutingPatternModule>>()
