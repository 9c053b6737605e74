/*
 * Asks a content provider for a count with one ContentResolver call using the method "count" and
 * the model name under "extra_model". The reply's "extra_result" code decides the outcome: 1
 * yields a success carrying "result_contents", and any other code becomes an error mapped by
 * GeneralPreferenceResultCode.fromContractCode. The Context and logger come from the
 * RunestoneSdkSL module map each time their provider lambda is called, so both must be registered
 * first.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.count

import android.content.Context
import android.os.Bundle

import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.common.servicelocator.d
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode

import com.samsung.android.rubin.contract.PreferredContentContract

@RequireRunestone(version = "3.0")
internal class V30GeneralPreferredContentCount(
    private val model: String
): GeneralPreferredContentCount {
    // Each provider looks up the registered module in the service locator when invoked
    private val ctx: () -> Context by lazy {
        {
            try {
                // A missing entry casts null to non-null Context and throws, which the catch
                // reports as NotRegisteredException.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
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

    override fun count(): ApiResult<Int, GeneralPreferenceResultCode> {
        logger.d("Count")
        return Bundle().apply {
            putString("extra_model", model)
        }.let { extra ->
            val response = ctx.contentResolver.call(PreferredContentContract.CONTENT_URI, "count",
                null, extra)
            // 9 is used when the provider gives no response
            val result = response?.getInt("extra_result") ?: 9
            // Only code 1 counts as success; for example a null reply gives 9 and so ends as
            // ERROR(fromContractCode(9)).
            when (result) {
                // A reply with code 1 but no "result_contents" key reads as 0 by Bundle's getInt
                // default, so the success then carries a count of 0.
                1 -> ApiResult.SUCCESS(response?.getInt("result_contents") ?: -1, GeneralPreferenceResultCode)
                else -> ApiResult.ERROR(GeneralPreferenceResultCode.fromContractCode(result))
            }
        }
    }
}
