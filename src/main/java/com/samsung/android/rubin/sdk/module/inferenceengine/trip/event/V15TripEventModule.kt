/*
 * Reads trip events and per-trip locations from a content provider and builds model objects from
 * cursor rows by reflection, and registers a receiver for change broadcasts on trip event URIs.
 * The four query methods follow the same path: query through GeneralQuery's context, walk the
 * cursor, create an instance with the public no-argument constructor, and fill each field
 * annotated with @ContractKey from the column named by its key, converted through the field's
 * @ContractMapper when one is present. A failed mandatory field or any other exception while
 * building a row ends the call with an error result, and rows already built are dropped. Only
 * registerListener uses the lazily held context supplier from RunestoneSdkSL.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.trip.event

import android.content.BroadcastReceiver
import android.content.Context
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
import com.samsung.android.rubin.sdk.module.inferenceengine.trip.model.TripEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.trip.model.TripLocation
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.TripEventContract
import com.samsung.android.rubin.contract.TripLocationContract

@RequireRunestone(version = "1.5")
internal class V15TripEventModule : TripEventModule {
    /**
     * The lazy value is the lambda, not the Context, so the moduleMap lookup and cast run again on
     * every ctx() call; a missing or wrongly typed entry makes the cast throw, and that is
     * rethrown as NotRegisteredException at call time, not when the module is created.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // A null exception message becomes an empty string so the rethrown exception still
                // gets a message value.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Returns events whose start_time is at or after from, ordered by ascending _id; for example
     * from = 1000 becomes the selection argument "1000", so a row with start_time 1000 is included
     * and one with 999 is not.
     */
    override fun getTripEvents(
        from: Long
    ): ApiResult<List<TripEvent>, CommonCode> {
        // The query may return null; cursor?.use then skips parsing and the method returns SUCCESS
        // with an empty list.
        val cursor = GeneralQuery.ctx.contentResolver.query(
            TripEventContract.CONTENT_URI,
            null,
            "start_time >= ?",
            arrayOf(from.toString()),
            "_id ASC"
        )
        val logger: RunestoneLogger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<TripEvent>()
        // declaredFields lists only fields declared on TripEvent itself, so inherited fields are
        // never filled.
        val fields = TripEvent::class.java.declaredFields
        // This lookup sits outside every try, so a model without a public no-argument constructor
        // throws NoSuchMethodException straight to the caller instead of returning an error
        // result.
        val constructor = TripEvent::class.java.getConstructor()
        // Maps every cursor row onto a new instance through the fields' @ContractKey annotations
        cursor?.use { openCursor ->
            if (openCursor.isAvailable()) {
                logger.d("Cursor count: ${openCursor.count}")
                // The do/while reads the current position before its first moveToNext, so the
                // first row is handled only if the cursor is already on it after isAvailable.
                do {
                    try {
                        val item = constructor.newInstance()
                        for (field in fields) {
                            // Needed so field.set can write private fields; without it the set
                            // would throw.
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // A new mapper instance is built for every field of every row; if its
                            // class has no public no-argument constructor the outer catch turns
                            // that into an error result.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    // A null key skips the field, and a null value from get leaves
                                    // the field at the value the constructor gave it.
                                    contractKey.key?.let { key ->
                                        openCursor.get(key, field.type, mapper)?.let { value ->
                                            field.set(item, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // For a non-mandatory field the parse error is only logged and
                                    // the row is still added with that field unset.
                                    if (contractKey.isMandatory) {
                                        // Returning here exits the method from inside use, so the
                                        // cursor is still closed, and the partial list is
                                        // discarded.
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        // Any other failure while building a row, such as instantiation errors,
                        // aborts the whole call rather than skipping the row.
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (openCursor.moveToNext())
            }
        }
        // An unavailable or null cursor also reaches this line, so an empty SUCCESS means either
        // no matching rows or no readable cursor.
        return ApiResult.SUCCESS(list, code)
    }

    /**
     * No selection and no sort order, so every row comes back in whatever order the provider uses
     * by default.
     */
    override fun getTripEvents(): ApiResult<List<TripEvent>, CommonCode> {
        val cursor = GeneralQuery.ctx.contentResolver.query(
            TripEventContract.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        val logger: RunestoneLogger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<TripEvent>()
        val fields = TripEvent::class.java.declaredFields
        val constructor = TripEvent::class.java.getConstructor()
        // Maps every cursor row onto a new instance through the fields' @ContractKey annotations
        cursor?.use { openCursor ->
            if (openCursor.isAvailable()) {
                logger.d("Cursor count: ${openCursor.count}")
                do {
                    try {
                        val item = constructor.newInstance()
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        openCursor.get(key, field.type, mapper)?.let { value ->
                                            field.set(item, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (openCursor.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, code)
    }

    /**
     * LIMIT 1 travels inside the sort order argument, so at most one row, the latest start_time,
     * comes back when the provider appends that string to its SQL.
     */
    override fun getLastTripEvent(): ApiResult<TripEvent?, CommonCode> {
        val cursor = GeneralQuery.ctx.contentResolver.query(
            TripEventContract.CONTENT_URI,
            null,
            null,
            null,
            "start_time DESC LIMIT 1"
        )
        val logger: RunestoneLogger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<TripEvent>()
        val fields = TripEvent::class.java.declaredFields
        val constructor = TripEvent::class.java.getConstructor()
        // Maps every cursor row onto a new instance through the fields' @ContractKey annotations
        val result: ApiResult<List<TripEvent>, CommonCode> = run parse@{
            cursor?.use { openCursor ->
                if (openCursor.isAvailable()) {
                    logger.d("Cursor count: ${openCursor.count}")
                    do {
                        try {
                            val item = constructor.newInstance()
                            for (field in fields) {
                                field.isAccessible = true
                                val contractKey = field.getAnnotation(ContractKey::class.java)
                                val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                    ?.getConstructor()?.newInstance() as ContractMapperInterface?
                                if (contractKey != null) {
                                    try {
                                        contractKey.key?.let { key ->
                                            openCursor.get(key, field.type, mapper)?.let { value ->
                                                field.set(item, value)
                                            }
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                        if (contractKey.isMandatory) {
                                            return@parse ApiResult.ERROR(code.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            list.add(item)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return@parse ApiResult.ERROR(code.resultNotDefinedError)
                        }
                    } while (openCursor.moveToNext())
                }
            }
            ApiResult.SUCCESS(list, code)
        }
        // Turns the list result into a single value: an empty list gives SUCCESS(null), and a list
        // of one event gives SUCCESS with that event.
        return if (result is ApiResult.SUCCESS) {
            if (result.toSuccess().data.isEmpty()) {
                ApiResult.SUCCESS(null, code)
            } else {
                ApiResult.SUCCESS(result.toSuccess().data[0], code)
            }
        } else {
            // Only the code is carried over from the list error into the single-event error.
            ApiResult.ERROR(result.code)
        }
    }

    override fun getTripLocations(
        tripId: Long
    ): ApiResult<List<TripLocation>, CommonCode> {
        // The trip id becomes a path segment; tripId 42 queries the location URI with "/42"
        // appended.
        val uri = Uri.withAppendedPath(TripLocationContract.CONTENT_URI, tripId.toString())
        // No selection is passed, so the filtering by trip rests entirely on the id in the URI.
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger: RunestoneLogger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<TripLocation>()
        val fields = TripLocation::class.java.declaredFields
        val constructor = TripLocation::class.java.getConstructor()
        // Maps every cursor row onto a new instance through the fields' @ContractKey annotations
        cursor?.use { openCursor ->
            if (openCursor.isAvailable()) {
                logger.d("Cursor count: ${openCursor.count}")
                do {
                    try {
                        val item = constructor.newInstance()
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    contractKey.key?.let { key ->
                                        openCursor.get(key, field.type, mapper)?.let { value ->
                                            field.set(item, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(item)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (openCursor.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, code)
    }

    /**
     * The receiver is returned so the caller can later pass it to unregisterReceiver; onReceived
     * is handed to RunestoneBroadcastReceiver.
     */
    override fun registerListener(
        onReceived: () -> Unit
    ): ApiResult<BroadcastReceiver, CommonCode> {
        val br = RunestoneBroadcastReceiver(onReceived)
        // Matches only PROVIDER_CHANGED broadcasts whose data URI has the content scheme and the
        // trip event authority below.
        val intentFilter = IntentFilter("android.intent.action.PROVIDER_CHANGED")
        intentFilter.addDataScheme("content")
        // A null port means the filter accepts the authority on any port.
        intentFilter.addDataAuthority("com.samsung.android.rubin.context.tripevent", null)
        // In PATTERN_SIMPLE_GLOB a dot matches any character and a star repeats the preceding one,
        // so "/trip_event.*" matches "/trip_event", "/trip_event/5" and any other path with that
        // prefix.
        intentFilter.addDataPath("/trip_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        // ctx() is resolved here, so a context missing from moduleMap throws
        // NotRegisteredException out of this method instead of returning an error result.
        ctx().registerReceiver(br, intentFilter)
        return ApiResult.SUCCESS(br, CommonCode)
    }
}
