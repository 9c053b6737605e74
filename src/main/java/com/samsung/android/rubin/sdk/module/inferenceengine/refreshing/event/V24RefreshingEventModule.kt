/*
 * Reads specific refreshing events from a content provider, either all of them, one by event id or
 * those of one category, and registers a receiver for the provider's change broadcasts. Each query
 * method builds a URI, queries it through the content resolver held by GeneralQuery, and passes
 * the cursor to parseEvents. parseEvents uses reflection to turn each row into a
 * SpecificRefreshingEvent, filling the fields that carry ContractKey. It closes the cursor and
 * returns SUCCESS with the list, or ERROR when parsing fails. registerListener gets its Context
 * from the service locator through ctx.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.RefreshingCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.SpecificRefreshingEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.RefreshingEventUris

/**
 * Refreshing event module V24
 */
@RequireRunestone(version = "2.4")
internal class V24RefreshingEventModule : V16RefreshingEventModule() {

    // Context provider resolved lazily from the service locator
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy caches only this lambda, so the locator lookup runs again on every call of
            // ctx(). Any failure of the lookup or the cast is rethrown as NotRegisteredException,
            // keeping the original message when there is one.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    override fun getSpecificRefreshingEvents(): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        val query = GeneralQuery
        // Null projection, selection and sort order request all columns and rows. A null cursor
        // becomes an empty SUCCESS list in parseEvents.
        val cursor = query.ctx.contentResolver
            .query(RefreshingEventUris.CONTENT_URI, null, null, null, null)
        return parseEvents(query, cursor)
    }

    override fun getSpecificRefreshingEvents(eventId: Long): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        val query = GeneralQuery
        // For example, eventId 42 gives CONTENT_URI followed by the segment "42".
        val uri = Uri.withAppendedPath(
            RefreshingEventUris.CONTENT_URI, eventId.toString()
        )
        val cursor = query.ctx.contentResolver.query(uri, null, null, null, null)
        return parseEvents(query, cursor)
    }

    override fun getSpecificRefreshingEventsByCategory(category: RefreshingCategory): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        val query = GeneralQuery
        // The category's toString() result becomes the last path segment.
        val uri = Uri.withAppendedPath(
            RefreshingEventUris.CONTENT_URI, category.toString()
        )
        val cursor = query.ctx.contentResolver.query(uri, null, null, null, null)
        return parseEvents(query, cursor)
    }

    /**
     * Reads every row of [cursor] into a [SpecificRefreshingEvent], filling the fields marked with [ContractKey].
     * A null cursor gives an empty list.
     */
    private fun parseEvents(query: GeneralQuery, cursor: Cursor?): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        val logger = query.logger()
        val code = CommonCode
        val list = ArrayList<SpecificRefreshingEvent>()
        val fields = SpecificRefreshingEvent::class.java.declaredFields
        // This needs a public no-argument constructor. It runs outside the try blocks, so a
        // failure here reaches the caller as an exception.
        val constructor = SpecificRefreshingEvent::class.java.getConstructor()
        // use closes the cursor on every exit, including the early ERROR returns inside the loop.
        cursor?.use { rows ->
            if (rows.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                // The do-while handles the current row before calling moveToNext, so reading
                // starts at the row the cursor is on.
                do {
                    try {
                        // Each row gets a fresh instance. Fields with no value keep their
                        // constructor defaults.
                        val event = constructor.newInstance()
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // When a field has a ContractMapper, its class is built through a
                            // public no-argument constructor and passed to get for conversion.
                            // Without one the mapper is null.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    // A null value from get leaves the field unset instead of
                                    // writing null.
                                    contractKey.key?.let { key ->
                                        rows.get(key, field.type, mapper)?.let { value -> field.set(event, value) }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // A field that is not mandatory is skipped and parsing goes
                                    // on. A mandatory one ends the whole call with ERROR and
                                    // discards the rows already parsed.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(event)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (rows.moveToNext())
            }
        }
        // A null or unavailable cursor still gives SUCCESS, with an empty list.
        return ApiResult.SUCCESS(list, code)
    }

    /**
     * @param onReceived Callback when refreshing event is received
     * @return ApiResult with the registered [BroadcastReceiver]
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val receiver = RunestoneBroadcastReceiver(onReceived)
        // The filter matches ACTION_PROVIDER_CHANGED broadcasts for content URIs of this
        // authority. A null port matches any port.
        val filter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
            addDataScheme("content")
            addDataAuthority("com.samsung.android.rubin.context.refreshingevent", null)
        }
        // With a simple glob, ".*" matches any run of characters, so
        // "/specific_refreshing_event/42" matches the second pattern.
        filter.addDataPath("/refreshing_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        filter.addDataPath("/specific_refreshing_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        filter.addDataPath("/specific_refreshing_event_by_category.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        // ctx() may throw NotRegisteredException before anything is registered. The returned
        // receiver is what the caller needs to unregister later.
        ctx().registerReceiver(receiver, filter)
        return ApiResult.SUCCESS(receiver, CommonCode)
    }
}
