/*
 * Removes a context fence by key with a content-provider call to the fence authority, then turns
 * the integer it gets back into an ApiResult. The Context and logger come from the service locator
 * through inject delegates. The class is marked as requiring Runestone version 3.0.
 */
package com.samsung.android.rubin.sdk.module.fence.removal

import android.content.Context
import com.samsung.android.rubin.fence.ContextFenceContract
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.common.servicelocator.d
import com.samsung.android.rubin.sdk.common.servicelocator.inject
import com.samsung.android.rubin.sdk.module.fence.FenceResultCode

@RequireRunestone(version = "3.0")
class V30ContextFenceRemoval : ContextFenceRemoval {

    /**
     * The content resolver of this injected Context carries the provider call below.
     */
    private val context by inject<Context>()
    private val logger by inject<RunestoneLogger>()

    /**
     * Remove ContextFence
     *
     * @param [key] key of the fence to remove
     *
     * @return [ApiResult]
     */
    override fun removeContextFence(key: String): ApiResult<Unit, FenceResultCode> {
        logger.d("removeContextFence[$key]")

        // -1 when the provider returned no bundle, 2 when the bundle has no result
        val resultCode = context.contentResolver.call(
            ContextFenceContract.Authority.uri, "remove_context_fence", key, null
        )?.getInt("result", 2) ?: -1

        // Every outcome goes through FenceResultCode.toApiResult, including the -1 and 2
        // fallbacks, so a missing bundle still yields an ApiResult rather than null.
        return FenceResultCode.toApiResult(resultCode)
    }
}
