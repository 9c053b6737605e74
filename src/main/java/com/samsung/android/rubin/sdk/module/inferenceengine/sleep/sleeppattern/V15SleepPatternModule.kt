/*
 * Implements the sleep queries for Runestone 1.5 by querying two content URIs and turning each
 * cursor row into a model object by reflection. Both public methods obtain a cursor through the
 * lazily resolved context and hand it to getModelListFromCursor. That method matches model fields
 * to columns by their ContractKey annotations and wraps the list, or an error code, in ApiResult.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeppattern

import android.content.Context
import android.database.Cursor

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepPattern
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepTimeStats
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.PhPausableRunnable
import com.samsung.android.rubin.contract.SleepPatternUris

@RequireRunestone(version = "1.5")
class V15SleepPatternModule : SleepPatternModule {
    // Resolved from the service locator each time the returned function is invoked
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                // A null or wrongly typed map entry fails the cast, and any failure is rethrown as
                // NotRegisteredException with the original message.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Same lookup-and-rethrow pattern as ctx, applied to the logger.
     */
    private val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun getSleepPatterns(): ApiResult<List<SleepPattern>, CommonCode> {
        // Queries all rows and columns of the sleep pattern URI, with no filter or ordering.
        val cursor: Cursor? = ctx.contentResolver.query(
            SleepPatternUris.CONTENT_URI,
            null,
            null,
            null,
            null
        )

        return getModelListFromCursor<SleepPattern>(cursor)
    }

    @Throws(NoSuchMethodException::class)
    override fun getSleepTimeStats(): ApiResult<List<SleepTimeStats>, CommonCode> {
        // Rows are ordered by the start_time column, which also fills SleepTimeStats.startTime.
        val cursor: Cursor? = ctx.contentResolver.query(
            PhPausableRunnable.CONTENT_URI,
            null,
            null,
            null,
            "start_time" // sort by column "start_time"
        )

        return getModelListFromCursor<SleepTimeStats>(cursor)
    }

    /**
     * Inline with a reified T, so the model's class, fields and constructor are reachable by
     * reflection at runtime.
     */
    private inline fun <reified T> getModelListFromCursor(cursor: Cursor?):
        ApiResult<List<T>, CommonCode> {
        val logger = this.logger()
        val resultList: ArrayList<T> = arrayListOf()
        val fields = T::class.java.declaredFields
        // Needs a public no-argument constructor, which Kotlin generates when every constructor
        // parameter has a default; otherwise NoSuchMethodException escapes uncaught.
        val modelConstructor = T::class.java.getConstructor()

        // use closes the cursor even when a return inside the loop leaves early; a null cursor
        // skips straight to an empty success.
        cursor?.use { openCursor ->
            if (openCursor.isAvailable()) {
                logger.d("Cursor count: ${openCursor.count}")
                do {
                    try {
                        val model = modelConstructor.newInstance()
                        // Setting isAccessible lets reflection write the private final backing
                        // fields of val properties; fields without ContractKey are left untouched.
                        fields.forEach { field ->
                            field.isAccessible = true
                            val keyAnnotation: ContractKey? =
                                field.getAnnotation(ContractKey::class.java)
                            val mapperAnnotation: ContractMapper? =
                                field.getAnnotation(ContractMapper::class.java)
                            // Creates the annotated mapper through its no-arg constructor, once
                            // per field per row; the unchecked cast lets the cursor getter accept
                            // any mapper type.
                            val mapper =
                                mapperAnnotation?.value?.java?.getConstructor()
                                    ?.newInstance() as ContractMapperInterface<Any?, Any?>?

                            if (keyAnnotation != null) {
                                keyAnnotation.key?.let { key ->
                                    try {
                                        // For WakeTime, the wakeup_event_category value is passed
                                        // along with WakeupEventStateMapper and the
                                        // WakeupEventState field type.
                                        val value = openCursor[key, field.type, mapper]
                                        // A null value leaves the constructor default, so a
                                        // missing end_time keeps SleepTimeStats.endTime at -1L.
                                        if (value != null) {
                                            field.set(model, value)
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        // For optional fields the error is only logged, the field
                                        // keeps its default, and parsing goes on.
                                        logger.e("Cursor parsing error : ${e.message} for ${field.name}")

                                        // When a field is marked as mandatory, entire cursor parsing fails once an illegal column or value exists
                                        if (keyAnnotation.isMandatory) {
                                            // Discards every row already parsed, not only this
                                            // one.
                                            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                        }
                        resultList.add(model)
                    } catch (e: Exception) {
                        // Any other failure, such as model or mapper construction, also abandons
                        // the whole result.
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()

                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (openCursor.moveToNext())
            }
        }

        // The list is empty when the cursor was null or not available.
        return ApiResult.SUCCESS(resultList, CommonCode)
    }
}
