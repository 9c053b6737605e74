/*
 * Reads app-group rows from a content provider and builds one AppGroup per row by reflection. Both
 * queries get the Context and logger from provider lambdas that look them up in
 * RunestoneSdkSL.moduleMap, so both must be registered before either method runs. Each row fills a
 * fresh AppGroup field by field, using the column named by @ContractKey and an optional
 * @ContractMapper. A failing mandatory field, or any other exception, turns the whole call into an
 * error result.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.appgroup

import android.content.Context
import android.net.Uri
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.result.RunestoneApiResultCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.AppGroup
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.AppGroupUris

@RequireRunestone(version = "2.2")
class V22AppGroupModule : AppGroupModule {
    /**
     * The lazy builds the lambda only once, but the map lookup runs again on every call. A missing
     * or wrong-typed entry makes the cast throw, and that is rethrown as NotRegisteredException
     * with the original message, or an empty one.
     */
    private val contextProvider: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (exception: Exception) {
                throw NotRegisteredException(exception.message.orEmpty())
            }
        }
    }

    /**
     * Same lookup as contextProvider, for the logger, and an unregistered logger also surfaces as
     * NotRegisteredException.
     */
    private val loggerProvider: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (exception: Exception) {
                throw NotRegisteredException(exception.message.orEmpty())
            }
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun getAppGroup(): ApiResult<List<AppGroup>, CommonCode> {
        // No projection, selection or sort is passed, so all columns and rows the provider returns
        // are read.
        val cursor = contextProvider.contentResolver.query(AppGroupUris.allGroupsUri, null, null, null, null)
        val logger = loggerProvider()
        val code: RunestoneApiResultCode<CommonCode> = CommonCode

        val list: MutableList<AppGroup> = mutableListOf()
        val fieldArray = AppGroup::class.java.declaredFields
        // AppGroup needs a public no-argument constructor. It is looked up outside the try blocks,
        // so its NoSuchMethodException reaches the caller, as @Throws declares.
        val instance = AppGroup::class.java.getConstructor()
        // A null cursor skips parsing and yields SUCCESS with an empty list, and use closes the
        // cursor even when a return below exits early.
        cursor?.use { c ->
            if (c.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                // The row the cursor is on is parsed before moveToNext, and the loop ends once
                // moveToNext returns false.
                do {
                    try {
                        val read = instance.newInstance()
                        // Fill each field from the cursor column named by its @ContractKey
                        fieldArray.forEach { field ->
                            field.isAccessible = true

                            val annotation = field.getAnnotation(ContractKey::class.java)
                            // The mapper is built through its no-argument constructor, once per
                            // field per row, and unannotated fields pass a null mapper to get.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.let {
                                it.java.getConstructor().newInstance() as ContractMapperInterface<Any?, Any?>
                            }

                            // Fields without @ContractKey, or with a null key, keep the value the
                            // AppGroup constructor set.
                            annotation?.let {
                                // When get returns null, the field is not written and keeps its
                                // constructed value.
                                try {
                                    it.key?.let { key ->
                                        c.get(key, field.type, mapper)?.let { v ->
                                            field[read] = v
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // This return exits the whole method and discards rows already
                                    // read. For example, with three rows where row two fails on a
                                    // mandatory field, the caller gets ERROR. If that field were
                                    // optional, row two would still be added with that field at
                                    // its default, giving three groups.
                                    if (it.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(read)
                    } catch (e : Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while(c.moveToNext())
            }
        }

        // Reached when every row parsed or no row was read, and the list keeps the cursor's row
        // order.
        val returnValue: ApiResult<List<AppGroup>, CommonCode> = ApiResult.SUCCESS(list, code)
        return returnValue
    }

    @Throws(NoSuchMethodException::class)
    override fun getAppGroupByPackageName(packageName: String): ApiResult<List<AppGroup>, CommonCode> {
        // Uri.withAppendedPath adds packageName to packageUri as one already-encoded path segment,
        // without encoding it further. The rows are parsed exactly as in getAppGroup, and a null
        // cursor again gives SUCCESS with an empty list.
        val cursor = contextProvider.contentResolver.query(Uri.withAppendedPath(AppGroupUris.packageUri, packageName), null, null, null, null)
        val logger = loggerProvider()
        val code: RunestoneApiResultCode<CommonCode> = CommonCode

        val list: MutableList<AppGroup> = mutableListOf()
        val fieldArray = AppGroup::class.java.declaredFields
        val instance = AppGroup::class.java.getConstructor()
        cursor?.use { c ->
            if (c.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                do {
                    try {
                        val read = instance.newInstance()
                        // Fill each field from the cursor column named by its @ContractKey
                        fieldArray.forEach { field ->
                            field.isAccessible = true

                            val annotation = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.let {
                                it.java.getConstructor().newInstance() as ContractMapperInterface<Any?, Any?>
                            }

                            annotation?.let {
                                try {
                                    it.key?.let { key ->
                                        c.get(key, field.type, mapper)?.let { v ->
                                            field[read] = v
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // As in getAppGroup, this returns from
                                    // getAppGroupByPackageName itself, so one bad mandatory field
                                    // fails the whole package query.
                                    if (it.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(read)
                    } catch (e : Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while(c.moveToNext())
            }
        }

        val returnValue: ApiResult<List<AppGroup>, CommonCode> = ApiResult.SUCCESS(list, code)
        return returnValue
    }
}
