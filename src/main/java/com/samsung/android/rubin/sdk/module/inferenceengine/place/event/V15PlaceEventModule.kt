/*
 * Reads country, daily living area and current place events from their content providers and turns
 * each cursor row into a model object by reflection. Every query method passes its cursor, a fresh
 * list, the model's declared fields and its no-argument constructor to processCursor, which
 * returns SUCCESS with the list or ERROR when parsing fails. The "last" methods unwrap that list
 * into its first element or null. registerListener registers a receiver for provider-changed
 * broadcasts, using the Context that the ctx lambda looks up in the service locator.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.place.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CountryEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.CurrentPlaceEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.place.model.DailyLivingAreaEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.CountryEventUris
import com.samsung.android.rubin.contract.CurrentPlaceEventUris
import com.samsung.android.rubin.contract.DailyLivingAreaEventUris
import java.lang.reflect.Constructor
import java.lang.reflect.Field

@RequireRunestone(version = "1.5")
class V15PlaceEventModule : PlaceEventModule {

    // Resolves the Context registered in the service locator on each call.
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy caches only the lambda, so the map lookup and cast run again on every ctx()
            // call.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // A missing entry fails the cast to Context, so it surfaces here as
                // NotRegisteredException with the original message, or an empty one when there is
                // none.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    override fun getCountryEvents(from: Long): ApiResult<List<CountryEvent>, CommonCode> {
        // The bound is passed as a string selection argument, so from = 1000 gives ["1000"] and
        // keeps rows whose time is at least 1000, in ascending _id order.
        val id = arrayOf(from.toString())
        // The resolver may return a null cursor, and processCursor then reports SUCCESS with an
        // empty list.
        val cursor = GeneralQuery.contentResolver
            .query(CountryEventUris.CONTENT_URI, null, "time >= ?", id, "_id ASC")
        val logger = GeneralQuery.logger()
        return processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = CountryEvent::class.java.declaredFields,
            constructor = CountryEvent::class.java.getConstructor()
        )
    }

    override fun getDailyLivingAreaEvents(from: Long): ApiResult<List<DailyLivingAreaEvent>, CommonCode> {
        val id = arrayOf(from.toString())
        val cursor = GeneralQuery.contentResolver
            .query(DailyLivingAreaEventUris.CONTENT_URI, null, "time >= ?", id, "_id ASC")
        val logger = GeneralQuery.logger()
        return processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = DailyLivingAreaEvent::class.java.declaredFields,
            constructor = DailyLivingAreaEvent::class.java.getConstructor()
        )
    }

    override fun getPlaceEvents(from: Long): ApiResult<List<CurrentPlaceEvent>, CommonCode> {
        val id = arrayOf(from.toString())
        val cursor = GeneralQuery.contentResolver
            .query(CurrentPlaceEventUris.CONTENT_URI, null, "time >= ?", id, "_id ASC")
        val logger = GeneralQuery.logger()
        return processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = CurrentPlaceEvent::class.java.declaredFields,
            constructor = CurrentPlaceEvent::class.java.getConstructor()
        )
    }

    /**
     * With no selection and no sort order, every row comes back in whatever order the provider
     * uses by default.
     */
    override fun getCountryEvents(): ApiResult<List<CountryEvent>, CommonCode> {
        val cursor = GeneralQuery.contentResolver
            .query(CountryEventUris.CONTENT_URI, null, null, null, null)
        val logger = GeneralQuery.logger()
        return processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = CountryEvent::class.java.declaredFields,
            constructor = CountryEvent::class.java.getConstructor()
        )
    }

    override fun getDailyLivingAreaEvents(): ApiResult<List<DailyLivingAreaEvent>, CommonCode> {
        val cursor = GeneralQuery.contentResolver
            .query(DailyLivingAreaEventUris.CONTENT_URI, null, null, null, null)
        val logger = GeneralQuery.logger()
        return processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = DailyLivingAreaEvent::class.java.declaredFields,
            constructor = DailyLivingAreaEvent::class.java.getConstructor()
        )
    }

    override fun getPlaceEvents(): ApiResult<List<CurrentPlaceEvent>, CommonCode> {
        val cursor = GeneralQuery.contentResolver
            .query(CurrentPlaceEventUris.CONTENT_URI, null, null, null, null)
        val logger = GeneralQuery.logger()
        return processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = CurrentPlaceEvent::class.java.declaredFields,
            constructor = CurrentPlaceEvent::class.java.getConstructor()
        )
    }

    override fun getLastCountryEvent(): ApiResult<CountryEvent?, CommonCode> {
        // The provider chooses the row through the "LAST" path segment, while the other two "last"
        // methods ask for the highest _id through the sort argument.
        val lastUri =
            Uri.withAppendedPath(CountryEventUris.CONTENT_URI, "LAST")
        val cursor = GeneralQuery.contentResolver.query(lastUri, null, null, null, null)
        val logger = GeneralQuery.logger()
        val events = processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = CountryEvent::class.java.declaredFields,
            constructor = CountryEvent::class.java.getConstructor()
        )
        // An empty SUCCESS becomes SUCCESS(null) and a non-empty one yields only its first
        // element; an ERROR is rebuilt with the same code, so its type parameter can change.
        return if (events is ApiResult.SUCCESS) {
            if (events.toSuccess().data.isEmpty()) {
                ApiResult.SUCCESS(null, CommonCode)
            } else {
                ApiResult.SUCCESS(events.toSuccess().data[0], CommonCode)
            }
        } else {
            ApiResult.ERROR(events.code)
        }
    }

    override fun getLastDailyLivingAreaEvent(): ApiResult<DailyLivingAreaEvent?, CommonCode> {
        // The sort argument carries "LIMIT 1", so at most one row is requested: the one with the
        // highest _id.
        val cursor = GeneralQuery.contentResolver.query(
            DailyLivingAreaEventUris.CONTENT_URI,
            null,
            null,
            null,
            "_id DESC LIMIT 1"
        )
        val logger = GeneralQuery.logger()
        val events = processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = DailyLivingAreaEvent::class.java.declaredFields,
            constructor = DailyLivingAreaEvent::class.java.getConstructor()
        )
        // This follows the same unwrapping as getLastCountryEvent: null when there are no rows,
        // the first element otherwise, and the error code passed through.
        return if (events is ApiResult.SUCCESS) {
            if (events.toSuccess().data.isEmpty()) {
                ApiResult.SUCCESS(null, CommonCode)
            } else {
                ApiResult.SUCCESS(events.toSuccess().data[0], CommonCode)
            }
        } else {
            ApiResult.ERROR(events.code)
        }
    }

    override fun getLastPlaceEvent(): ApiResult<CurrentPlaceEvent?, CommonCode> {
        val cursor = GeneralQuery.contentResolver.query(
            CurrentPlaceEventUris.CONTENT_URI,
            null,
            null,
            null,
            "_id DESC LIMIT 1"
        )
        val logger = GeneralQuery.logger()
        val events = processCursor(
            cursor = cursor,
            logger = logger,
            listForAddItem = arrayListOf(),
            fields = CurrentPlaceEvent::class.java.declaredFields,
            constructor = CurrentPlaceEvent::class.java.getConstructor()
        )
        return if (events is ApiResult.SUCCESS) {
            if (events.toSuccess().data.isEmpty()) {
                ApiResult.SUCCESS(null, CommonCode)
            } else {
                ApiResult.SUCCESS(events.toSuccess().data[0], CommonCode)
            }
        } else {
            ApiResult.ERROR(events.code)
        }
    }

    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        // Each call builds and registers a new receiver, and the returned instance is the handle
        // the caller needs to unregister it later.
        val broadcastReceiver = RunestoneBroadcastReceiver(onReceived)
        val filter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED)
        filter.addDataScheme("content")
        filter.addDataAuthority("com.samsung.android.rubin.context.placeevent", null)
        // Under PATTERN_SIMPLE_GLOB, ".*" matches any run of characters, so both the bare table
        // path and sub-paths such as "/current_place_event/LAST" pass the filter.
        filter.addDataPath("/current_place_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        filter.addDataPath("/country_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        filter.addDataPath("/daily_living_area_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        // When no Context is registered, ctx() throws NotRegisteredException, and that exception
        // propagates out of this method instead of becoming an ERROR result.
        ctx().registerReceiver(broadcastReceiver, filter)
        return ApiResult.SUCCESS(broadcastReceiver, CommonCode)
    }

    // Maps every cursor row to a new instance, filling fields annotated with ContractKey.
    private fun <T> processCursor(
        cursor: Cursor?,
        logger: RunestoneLogger,
        listForAddItem: ArrayList<T>,
        fields: Array<Field>,
        constructor: Constructor<T>
    ): ApiResult<List<T>, CommonCode> {
        // use closes the cursor on every exit, including the early returns inside the loop, and a
        // null cursor skips straight to the SUCCESS return.
        cursor?.use { openCursor ->
            if (openCursor.isAvailable()) {
                logger.d("Cursor count: ${openCursor.count}")
                // The do-while reads the current row before it advances, and it stops once
                // moveToNext returns false.
                do {
                    try {
                        // Each row gets a fresh instance, and any field that is not filled keeps
                        // the value the constructor gave it.
                        val item = constructor.newInstance()
                        fields.forEach {
                            // Private fields cannot be set by reflection unless they are made
                            // accessible first.
                            it.isAccessible = true
                            val contractKey = it.getAnnotation(ContractKey::class.java)
                            // The mapper is created through its no-argument constructor for every
                            // field of every row, and it stays null when the field has no
                            // ContractMapper annotation.
                            val mapper = it.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    val key = contractKey.key
                                    if (key != null) {
                                        val value = openCursor.get(key, it.type, mapper)
                                        // A null value leaves the field untouched instead of
                                        // overwriting its default.
                                        if (value != null) {
                                            it.set(item, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // Both the failure and the field name are logged before the
                                    // field's mandatory flag decides what happens next.
                                    logger.e("Cursor parsing error : ${e.message} for ${it.name}")
                                    if (contractKey.isMandatory) {
                                        // forEach is inline, so this return leaves processCursor
                                        // itself and discards the rows already collected. A field
                                        // that is not mandatory is simply left at its default and
                                        // parsing goes on.
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        listForAddItem.add(item)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (openCursor.moveToNext())
            }
        }
        // A null or unavailable cursor also arrives here, so SUCCESS with an empty list looks the
        // same to callers as a table with no matching rows.
        return ApiResult.SUCCESS(listForAddItem, CommonCode)
    }
}
