// Stand-in for the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.fence.information

import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.module.fence.FenceResultCode
import com.samsung.android.rubin.sdk.module.fence.model.ContextFenceStatus

interface ContextFenceInformation {
    fun getContextFenceStatus(key: String): ApiResult<ContextFenceStatus, FenceResultCode>

    fun getRegisteredContextFences(): ApiResult<List<String>, FenceResultCode>
}

/** No implementation is at hand, so the API reports the installed version as not supported. */
val informationModules = listOf<Class<out ContextFenceInformation>>()
