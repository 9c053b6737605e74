/*
 * Sends a keyword through a content provider call and builds an SFinderCategory from the returned
 * Bundle by reflection. getSFinderCategories delegates to queryCategories and wraps a non-null
 * result in ApiResult.SUCCESS. The Context comes from RunestoneSdkSL.moduleMap through a provider
 * lambda. Parsing fills each ContractKey-annotated field, converting values through a
 * ContractMapper where one is declared.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.sfinder

import android.content.Context
import android.os.Bundle
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.model.SFinderCategory
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.contract.RecommendationUris

internal class V30SFinderModule : SFinderModule {
    // Each lazy holds a provider that looks the dependency up in the service locator.
    private val ctx: () -> Context by lazy<() -> Context>(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy caches only the lambda, so each call of the provider repeats the lookup. A
            // failed lookup or cast is rethrown as NotRegisteredException.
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

    override fun getSFinderCategories(
        keyword: String
    ): ApiResult<SFinderCategory, CommonCode> {

        // A null from queryCategories becomes ApiResultNotAvailableException rather than a failure
        // result. That happens when the provider returned no Bundle or when a mandatory field
        // failed to convert.
        return queryCategories(keyword)?.let { ApiResult.SUCCESS(it, CommonCode) }
            ?: throw ApiResultNotAvailableException(
                "getSFinderCategories"
            )
    }

    private fun queryCategories(keyword: String): SFinderCategory? {
        val input = Bundle().apply {
            putString("keyword", keyword)
        }

        // The call may return null, and only a non-null Bundle is parsed, so a null reply gives a
        // null result.
        val output = ctx.contentResolver.call(
            RecommendationUris.sFinder, "getSFinderRecommendation", null, input
        )

        var valueOfBundle: SFinderCategory? = null
        if (output != null) {
            val parseLogger: () -> RunestoneLogger by lazy<() -> RunestoneLogger>(LazyThreadSafetyMode.SYNCHRONIZED) {
                {
                    try {
                        RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
                    } catch (e: Exception) {
                        throw NotRegisteredException(e.message ?: "")
                    }
                }
            }
            val fields = SFinderCategory::class.java.declaredFields
            // SFinderCategory needs a public no-arg constructor. The instance is assigned to
            // valueOfBundle before the loop, so a non-mandatory field that fails keeps its default
            // and the result is still returned.
            val instance = SFinderCategory::class.java.getConstructor().newInstance()
            valueOfBundle = instance
            // Fill every annotated field from the bundle; a failing mandatory field discards the result.
            for (field in fields) {
                // Needed so that private fields declared by the class can be written through
                // reflection.
                field.isAccessible = true
                val contractKey = field.getAnnotation(ContractKey::class.java)
                val mapperAnnotation = field.getAnnotation(ContractMapper::class.java)
                val mapper = mapperAnnotation?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface<Any?, Any?>?
                if (contractKey == null) continue
                try {
                    // Only IllegalArgumentException is handled here; any other exception from the
                    // conversion propagates out of getSFinderCategories.
                    field.set(instance, output.get(contractKey.key, field.type, mapper))
                } catch (e: IllegalArgumentException) {
                    parseLogger.e("Bundle parsing error : ${e.message} for ${field.name}")
                    // For example, if a mandatory key fails to convert, the whole lookup returns
                    // null. If an optional key fails, that field keeps its default and the loop
                    // continues.
                    if (contractKey.isMandatory) {
                        valueOfBundle = null
                        break
                    }
                }
            }
        }

        return valueOfBundle
    }
}
