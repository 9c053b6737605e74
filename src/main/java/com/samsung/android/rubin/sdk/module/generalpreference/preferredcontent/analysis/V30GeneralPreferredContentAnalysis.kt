/*
 * Runs preferred-content analysis through one ContentResolver call to
 * PreferredContentContract.CONTENT_URI with the method "analysis", passing the constructor's model
 * in a Bundle. The Context and logger are fetched from the RunestoneSdkSL module map each time
 * their provider lambda is invoked, so both must be registered before any call. The suspending
 * variant delegates straight to the blocking one.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.analysis

import android.content.Context
import android.os.Bundle

import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode

import com.samsung.android.rubin.contract.PreferredContentContract


@RequireRunestone(version = "3.0")
internal class V30GeneralPreferredContentAnalysis(
    private val model: String
): GeneralPreferredContentAnalysis {
    // Each provider looks up the registered module in the service locator when invoked
    private val ctx: () -> Context by lazy {
        {
            try {
                // A missing entry gives null, and casting null to the non-null Context throws, so
                // the catch turns an unregistered Context into NotRegisteredException.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // A null exception message becomes an empty string.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    private val logger: () -> RunestoneLogger by lazy {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    override suspend fun analyzeAsynchronous(): ApiResult<Unit, GeneralPreferenceResultCode> {
        // No dispatcher switch happens here, so the provider call blocks whatever thread runs this
        // coroutine.
        return analyzeBlocking()
    }

    override fun analyzeBlocking(): ApiResult<Unit, GeneralPreferenceResultCode> {
        return Bundle().apply {
            // The provider reads the model name under the key "extra_model".
            putString("extra_model", model)
        }.let { extra ->
            // 9 is used when the provider gives no response
            val result = ctx.contentResolver.call(PreferredContentContract.CONTENT_URI, "analysis",
                null, extra)?.getInt("extra_result") ?: 9
            // Every code, including the fallback 9, is turned into the returned ApiResult by
            // GeneralPreferenceResultCode.toApiResult.
            GeneralPreferenceResultCode.toApiResult(result)
        }
    }
}
