/*
 * Implements RefreshingEventModule for Runestone 1.6 by querying a content provider through the
 * Context held in RunestoneSdkSL and turning each cursor row into a RefreshingEvent by reflection
 * over its annotated fields. Both getRefreshingEvents overloads use the same parse loop and differ
 * only in the URI they query. The specific-event and category methods answer
 * RESULT_NOT_SUPPORTED_RUNESTONE_VERSION without any query. registerListener subscribes a
 * RunestoneBroadcastReceiver to provider-changed broadcasts for the refreshing-event authority. A
 * Context must be registered in the service locator before any method that reads ctx runs.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.event

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.PatternMatcher

import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.RefreshingCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.RefreshingEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.SpecificRefreshingEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable

import com.samsung.android.rubin.contract.RefreshingEventContract

@RequireRunestone("1.6")
open class V16RefreshingEventModule : RefreshingEventModule {
    // Resolves the Context registered in the service locator on each call
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                // If the lookup or the cast throws, for instance because a missing entry makes the
                // null cast fail, the error is rethrown as NotRegisteredException, with an empty
                // message when the original has none.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    @Suppress("NestedBlockDepth")
    @Throws(NoSuchMethodException::class)
    override fun getRefreshingEvents(): ApiResult<List<RefreshingEvent>, CommonCode> {
        // The null projection, selection, selection arguments and sort order ask for every column
        // of every row, in whatever order the provider returns them.
        val cursor = with(GeneralQuery) {
            ctx.contentResolver.query(
                RefreshingEventContract.CONTENT_URI,
                null,
                null,
                null,
                null
            )
        }
        val logger: RunestoneLogger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<RefreshingEvent>()
        // declaredFields includes fields without annotations too; the loop skips those, so they
        // keep whatever the no-argument constructor set.
        val fields = RefreshingEvent::class.java.declaredFields
        // getConstructor() needs a public no-argument constructor on RefreshingEvent; without one
        // it throws NoSuchMethodException out of this method, as the @Throws declares.
        val constructor = RefreshingEvent::class.java.getConstructor()
        // Fills one RefreshingEvent per row from its @ContractKey fields; a failing mandatory field aborts
        cursor?.use { opened ->
            if (opened.isAvailable()) {
                logger.d("Cursor count: " + opened.count)
                // The do-while parses the cursor's current row before the first moveToNext, so the
                // first item comes from wherever the cursor stands once isAvailable has passed.
                do {
                    try {
                        val item = constructor.newInstance()
                        for (field in fields) {
                            // isAccessible lets field.set write private fields of RefreshingEvent.
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val contractMapper = field.getAnnotation(ContractMapper::class.java)
                            // A fresh mapper is built through its no-argument constructor for
                            // every field on every row; a field without ContractMapper gets null,
                            // which is passed to get as is.
                            val mapper = contractMapper?.value?.java?.getConstructor()
                                ?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    // A null key skips the field, and a null value from get leaves
                                    // the constructor's default in place instead of overwriting
                                    // it.
                                    contractKey.key?.let { key ->
                                        opened.get(key, field.type, mapper)?.let { value ->
                                            field.set(item, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                                    // Only mandatory fields abort: the call returns ERROR and
                                    // drops every row parsed so far, while an optional field's
                                    // failure is only logged. For example, with three rows whose
                                    // second fails on an optional field, all three items come
                                    // back; if that field were mandatory, none would.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code = code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        // Any other exception while building an item, such as a failing mapper
                        // constructor or newInstance, ends the call with the same ERROR code and
                        // discards the list; since use is inline, this return still closes the
                        // cursor.
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code = code.resultNotDefinedError)
                    }
                } while (opened.moveToNext())
            }
        }
        // Reached both when the cursor is null or not available, giving an empty list, and after
        // every row has been parsed.
        return ApiResult.SUCCESS(data = list, targetCode = code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getSpecificRefreshingEvents(): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        // Version 1.6 answers this request with the fixed not-supported code, without touching the
        // provider or the Context.
        return ApiResult.ERROR(code = CommonCode.RESULT_NOT_SUPPORTED_RUNESTONE_VERSION)
    }

    @Throws(NoSuchMethodException::class)
    override fun getSpecificRefreshingEvents(eventId: Long): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        // eventId is ignored; the result is the same fixed not-supported error as the overload
        // without an id.
        return ApiResult.ERROR(code = CommonCode.RESULT_NOT_SUPPORTED_RUNESTONE_VERSION)
    }

    @Suppress("NestedBlockDepth")
    @Throws(NoSuchMethodException::class)
    override fun getRefreshingEvents(eventId: Long): ApiResult<List<RefreshingEvent>, CommonCode> {
        val cursor = with(GeneralQuery) {
            // The id becomes an extra path segment, so eventId 42 queries CONTENT_URI followed by
            // /42 and the id travels in the URI rather than in a selection clause.
            val uri = Uri.withAppendedPath(
                RefreshingEventContract.CONTENT_URI,
                eventId.toString()
            )
            ctx.contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            )
        }
        val logger: RunestoneLogger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<RefreshingEvent>()
        val fields = RefreshingEvent::class.java.declaredFields
        val constructor = RefreshingEvent::class.java.getConstructor()
        // Fills one RefreshingEvent per row from its @ContractKey fields; a failing mandatory field aborts
        cursor?.use { opened ->
            if (opened.isAvailable()) {
                logger.d("Cursor count: " + opened.count)
                // From here on the parsing matches getRefreshingEvents() step for step, so a
                // change to one loop needs the same change in the other.
                do {
                    try {
                        val item = constructor.newInstance()
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val contractMapper = field.getAnnotation(ContractMapper::class.java)
                            val mapper = contractMapper?.value?.java?.getConstructor()
                                ?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        opened.get(key, field.type, mapper)?.let { value ->
                                            field.set(item, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code = code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code = code.resultNotDefinedError)
                    }
                } while (opened.moveToNext())
            }
        }
        return ApiResult.SUCCESS(data = list, targetCode = code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getSpecificRefreshingEventsByCategory(category: RefreshingCategory): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        // category is ignored, and the result is the fixed not-supported error.
        return ApiResult.ERROR(code = CommonCode.RESULT_NOT_SUPPORTED_RUNESTONE_VERSION)
    }

    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        // The receiver wraps onReceived, and the filter below limits it to provider-changed
        // broadcasts whose data URI uses the content scheme on the refreshing-event authority.
        val component = RunestoneBroadcastReceiver(onReceived)
        // ctx() is invoked here to get the Context itself, so a missing registration throws
        // NotRegisteredException before any receiver is registered.
        ctx().registerReceiver(
            /* receiver = */
            component,
            /* filter = */
            IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
                addDataScheme(ContentResolver.SCHEME_CONTENT)
                // A null port makes the authority match on host alone.
                addDataAuthority("com.samsung.android.rubin.context.refreshingevent", null)
                // In PATTERN_SIMPLE_GLOB a dot matches any character and a star repeats the
                // preceding one, so the trailing dot-star accepts any suffix: both
                // /refreshing_event and /refreshing_event/42 match.
                addDataPath(
                    "/refreshing_event.*",
                    PatternMatcher.PATTERN_SIMPLE_GLOB
                )
            }
        )
        // The same receiver object is returned so the caller can later pass it to
        // unregisterReceiver; CommonCode is passed as the code holder, as in the query methods.
        return ApiResult.SUCCESS(data = component, targetCode = CommonCode)
    }
}
