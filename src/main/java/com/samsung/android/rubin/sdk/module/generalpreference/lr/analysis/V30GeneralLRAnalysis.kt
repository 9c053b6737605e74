/*
 * Runs a general LR analysis for one model by calling the "analysis" method of the GeneralLR
 * content provider with the model name. It then turns the integer in the reply into an ApiResult
 * through GeneralPreferenceResultCode. The Context is looked up in the service locator each time
 * its provider is invoked, so it must be registered before any analysis runs.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.analysis

import android.content.Context
import android.os.Bundle
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.contract.GeneralLR

@RequireRunestone(version = "3.0")
class V30GeneralLRAnalysis(private val model: String) : GeneralLRAnalysis {
    // Provider that looks up the registered Context in the service locator on each call.
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (ex: Exception) {
                throw NotRegisteredException(ex.message ?: "")
            }
        }
    }

    private val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (ex: Exception) {
                throw NotRegisteredException(ex.message ?: "")
            }
        }
    }

    /**
     * Delegates without switching dispatcher, so the provider call blocks whichever thread the
     * coroutine is running on.
     */
    override suspend fun analyzeAsynchronous(): ApiResult<Unit, GeneralPreferenceResultCode> {
        return analyzeBlocking()
    }

    override fun analyzeBlocking(): ApiResult<Unit, GeneralPreferenceResultCode> {
        val extra = Bundle().apply {
            putString("extra_model", model)
        }
        // If the call returns no bundle, the result falls back to 9. A bundle without extra_result
        // gives Bundle's default of 0, which matches no GeneralPreferenceResultCode entry.
        val bundle =
            ctx.contentResolver.call(GeneralLR.GENERAL_LR_CP_URI, "analysis", null, extra)
        // 9 is the contract code of RESULT_FAIL_OTHERS
        val result = bundle?.getInt("extra_result") ?: 9
        return GeneralPreferenceResultCode.toApiResult(result)
    }
}
