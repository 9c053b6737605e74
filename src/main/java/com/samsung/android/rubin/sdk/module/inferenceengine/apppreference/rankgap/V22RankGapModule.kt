/*
 * Fetches rank gap rows from a content provider and converts each row into a RankGap by
 * reflection. The logger and Context come from the RunestoneSdkSL module map. Each is held as a
 * lazily created lambda, so the map lookup runs again on every call. A missing or wrongly typed
 * entry surfaces as NotRegisteredException. getRankGap builds one RankGap per row from its
 * annotated fields and returns them as SUCCESS, or ERROR when a mandatory key fails or another
 * exception escapes.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.rankgap

import android.content.Context

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.RankGap
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.ProviderUris

/**
 * Requires Runestone 2.2.
 */
@RequireRunestone("2.2")
class V22RankGapModule : RankGapModule {
    // Each lookup resolves the registered instance from the service locator
    private val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                // A missing key gives null, and the cast then throws. An entry of another type
                // throws on the cast too. Both cases end up in the catch below.
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                // The cause's message is kept, or an empty message when there is none.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    /**
     * The Context is resolved the same way as the logger, on each invocation of the lambda.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun getRankGap(): ApiResult<List<RankGap>, CommonCode> {
        // ctx is a () -> Context here, so contentResolver is the imported service-locator
        // extension rather than a Context member. A null projection requests every column.
        val cursor = ctx.contentResolver.query(
            ProviderUris.RANK_GAP_CONTENT_URI,
            null, // projection
            null, // selection
            null, // selection args
            null, // sort order
        )
        val runestoneLogger = logger()
        val code = CommonCode
        val list = ArrayList<RankGap>()
        // The fields and the no-arg constructor are looked up once and reused for every row.
        val fields = RankGap::class.java.declaredFields
        val constructor = RankGap::class.java.getConstructor()
        // use closes the cursor even when a return inside the loop exits early.
        cursor?.use {
            if (it.isAvailable()) {
                runestoneLogger.d("Cursor count: ${cursor.count}")
                // The current row is parsed before moveToNext, so the loop never skips the row the
                // cursor starts on.
                do {
                    try {
                        val item = constructor.newInstance()
                        // Fill every field annotated with a contract key from the current row
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // A new mapper is built for each annotated field on each row. It is
                            // null when the field has no ContractMapper.
                            val mapper = field.getAnnotation(ContractMapper::class.java)
                                ?.value?.java?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    // Only non-null values are written, so columns missing from
                                    // the row or null in it leave the field at its default.
                                    it.get(contractKey.key, field.type, mapper)?.let { value ->
                                        field.set(item, value)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    runestoneLogger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // Only mandatory keys abort the whole query. Other parse
                                    // failures are logged, and the item is still added.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        runestoneLogger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        // A null cursor, or one that isAvailable rejects, yields SUCCESS with an empty list.
        return ApiResult.SUCCESS(list, code)
    }
}
