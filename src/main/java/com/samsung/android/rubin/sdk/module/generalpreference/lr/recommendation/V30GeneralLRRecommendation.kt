/*
 * Requests recommendations for one model name from a content provider and turns the Bundle reply
 * into an ApiResult. The context comes from the service locator on demand, and its resolver makes
 * the call. A reply code of 1 yields the converted content list; any other code becomes an error.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.recommendation

import android.content.Context
import android.os.Bundle

import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.generalpreference.lr.model.GeneralLRContent

import com.samsung.android.rubin.contract.GeneralPreferenceContract

@RequireRunestone(version = "3.0")
internal class V30GeneralLRRecommendation(
    private val model: String
) : GeneralLRRecommendation {
    // Registered modules are looked up lazily from the service locator
    private val ctx: () -> Context by lazy<() -> Context>(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy value is a function, so this lookup and cast run on every invocation; a
            // missing entry or wrong type is rethrown as NotRegisteredException with the original
            // message, or an empty one.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    private val logger: () -> RunestoneLogger by lazy<() -> RunestoneLogger>(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    override fun recommend(): ApiResult<List<GeneralLRContent>, GeneralPreferenceResultCode> {
        val extras = Bundle().apply {
            putString("extra_model", model)
        }

        // Calls the provider method named recommendation with the model under extra_model; a null
        // reply stays null.
        val response = ctx.contentResolver.call(
            GeneralPreferenceContract.CONTENT_URI,
            "recommendation",
            null,
            extras
        )?.apply {
            // The Bundle needs a class loader that can create the engine's parcelable class before
            // getParcelableArrayList reads result_contents.
            classLoader = GeneralLRContent::class.java.classLoader
        }

        // A missing response is reported as result code 9
        return if (response?.getInt("extra_result") == 1) {
            // A null or absent list still gives a success result, with an empty list rather than
            // an error.
            val contents = response.getParcelableArrayList<com.samsung.android.rubin.inferenceengine.contextanalytics.engine.analyzers.general.model.GeneralLRContent>(
                "result_contents")?.map {
                GeneralLRContent.fromOriginalModel(it)
            } ?: listOf()
            ApiResult.SUCCESS(contents, GeneralPreferenceResultCode)
        } else {
            // A non-null reply without extra_result reads as 0 from getInt, so it is mapped like a
            // code of 0.
            ApiResult.ERROR(GeneralPreferenceResultCode.fromContractCode(
                response?.getInt(
                    "extra_result"
                ) ?: 9))
        }
    }
}
