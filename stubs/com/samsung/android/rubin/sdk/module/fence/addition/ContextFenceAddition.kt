// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.fence.addition

import com.samsung.android.rubin.fence.ContextFenceRequest
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.fence.FenceResultCode

interface ContextFenceAddition {
    fun addContextFence(request: ContextFenceRequest): ApiResult<Unit, FenceResultCode>
}

/** No implementation is at hand, so the API reports the installed version as not supported. */
val additionModules = listOf<Class<out ContextFenceAddition>>()
