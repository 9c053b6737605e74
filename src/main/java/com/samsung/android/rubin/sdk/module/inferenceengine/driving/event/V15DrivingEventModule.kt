/*
 * Reads driving events from a content provider and turns each cursor row into a DrivingEvent by
 * reflection. Every declared field that carries a ContractKey is filled from that key's column,
 * optionally through a ContractMapper instance. The three query methods share this row mapping and
 * differ only in the selection and sort order they pass, and getLastDrivingEvent wraps the mapping
 * so that at most one event is kept. registerListener instead listens for provider-change
 * broadcasts on the driving-event URIs, using the Context registered in RunestoneSdkSL, which ctx
 * looks up at call time.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.driving.event

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResult.ERROR
import com.samsung.android.rubin.sdk.common.result.ApiResult.SUCCESS
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.driving.model.DrivingEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.DrivingEventUri

/**
 * Keeps no per-call state besides the ctx supplier, so each method opens, parses and closes its
 * own cursor and can be called repeatedly.
 */
@RequireRunestone(version = "1.5")
internal class V15DrivingEventModule : DrivingEventModule {
    // Supplies the Context registered in the service locator on each call
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // A missing or wrongly typed entry makes the cast fail, and that failure is rethrown
            // as NotRegisteredException carrying the original message.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Returns rows whose time column is at least from, in ascending _id order; for example, with
     * from = 1000 a row with time 999 is skipped and a row with time 1000 is kept.
     */
    @Throws(NoSuchMethodException::class)
    override fun getDrivingEvents(from: Long): ApiResult<List<DrivingEvent>, CommonCode> {
        val drivingEventCursor: Cursor? = GeneralQuery.contentResolver.query(
            DrivingEventUri.CONTENT_URI,
            null,
            "time >= ?",
            arrayOf(from.toString()),
            "_id ASC"
        )
        val logger = GeneralQuery.logger() as RunestoneLogger
        val code = CommonCode

        // Create DrivingEvent list
        val drivingEventList = arrayListOf<DrivingEvent>()

        // These are looked up once per call, before any row is read; getConstructor throws
        // NoSuchMethodException when DrivingEvent has no public no-argument constructor, and the
        // @Throws declaration passes that on to the caller.
        val drivingEventFields = DrivingEvent::class.java.declaredFields
        val constructor = DrivingEvent::class.java.getConstructor()

        // A null cursor skips this block, so the call still succeeds with an empty list; use
        // closes the cursor however the block exits, including the early error returns.
        drivingEventCursor?.use { cursor ->
            if (cursor.isAvailable()) {
                logger.d("Cursor count: " + drivingEventCursor.count)
                // The body runs before moveToNext, so each pass reads the row the cursor currently
                // sits on, and the loop stops after the last row.
                do {
                    try {
                        // Create DrivingEvent instance
                        val drivingEvent = constructor.newInstance()
                        // Parse cursor for each fields
                        for (field in drivingEventFields) {
                            // Needed so that private fields of DrivingEvent can be written by
                            // reflection.
                            field.isAccessible = true
                            val key = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)
                            // A new mapper is built for every field of every row, from the
                            // annotation's class through its no-argument constructor; fields
                            // without a ContractMapper pass null to cursor.get.
                            val contractMapper = mapper?.value?.java?.getConstructor()?.newInstance()
                            key?.let {
                                try {
                                    // When cursor.get yields null, return@let skips the assignment
                                    // and the field keeps the value the constructor gave it.
                                    key.key?.let { keyValue ->
                                        field[drivingEvent] =
                                            cursor.get(keyValue, field.type, contractMapper) ?: return@let
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                                    // A failed parse of a mandatory key aborts the whole call with
                                    // an error; for an optional key the field keeps its default
                                    // value and parsing moves on.
                                    if (it.isMandatory) {
                                        return ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        drivingEventList.add(drivingEvent)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        // Any other failure, including one from newInstance or from the field
                        // assignment, ends the call with an error and discards the events already
                        // collected.
                        return ERROR(code.resultNotDefinedError)
                    }
                } while (cursor.moveToNext())
            }
        }
        return SUCCESS(drivingEventList, code)
    }

    /**
     * Uses the same row mapping as the time-filtered overload but passes no selection or sort
     * order, so every row comes back in the provider's default order.
     */
    @Throws(NoSuchMethodException::class)
    override fun getDrivingEvents(): ApiResult<List<DrivingEvent>, CommonCode> {
        val drivingEventCursor: Cursor? = GeneralQuery.contentResolver.query(DrivingEventUri.CONTENT_URI, null, null, null, null)
        val logger = GeneralQuery.logger() as RunestoneLogger
        val code = CommonCode

        // Create DrivingEvent list
        val drivingEventList = arrayListOf<DrivingEvent>()

        val drivingEventFields = DrivingEvent::class.java.declaredFields
        val constructor = DrivingEvent::class.java.getConstructor()

        drivingEventCursor?.use { cursor ->
            if (cursor.isAvailable()) {
                logger.d("Cursor count: " + drivingEventCursor.count)
                do {
                    try {
                        // Create DrivingEvent instance
                        val drivingEvent = constructor.newInstance()
                        // Parse cursor for each fields
                        for (field in drivingEventFields) {
                            field.isAccessible = true
                            val key = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)
                            val contractMapper = mapper?.value?.java?.getConstructor()?.newInstance()
                            key?.let {
                                try {
                                    key.key?.let { keyValue ->
                                        field[drivingEvent] = cursor.get(keyValue, field.type, contractMapper) ?: return@let
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                                    if (it.isMandatory) {
                                        return ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        drivingEventList.add(drivingEvent)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ERROR(code.resultNotDefinedError)
                    }
                } while (cursor.moveToNext())
            }
        }
        return SUCCESS(drivingEventList, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getLastDrivingEvent(): ApiResult<DrivingEvent?, CommonCode> {
        // The sort string carries LIMIT 1 as well as descending _id, so the cursor holds at most
        // the single row with the highest _id.
        val drivingEventCursor: Cursor? = GeneralQuery.contentResolver.query(
            DrivingEventUri.CONTENT_URI,
            null,
            null,
            null,
            "_id DESC LIMIT 1"
        )
        val logger = GeneralQuery.logger() as RunestoneLogger
        val code = CommonCode

        // Create DrivingEvent list
        val drivingEventList = arrayListOf<DrivingEvent>()

        val drivingEventFields = DrivingEvent::class.java.declaredFields
        val constructor = DrivingEvent::class.java.getConstructor()

        // The parse runs inside run so that its error exits use return@run and become the block's
        // value; the list can then be reduced below instead of the function returning directly.
        val result: ApiResult<List<DrivingEvent>, CommonCode> = run {
            drivingEventCursor?.use { cursor ->
                if (cursor.isAvailable()) {
                    logger.d("Cursor count: " + drivingEventCursor.count)
                    do {
                        try {
                            // Create DrivingEvent instance
                            val drivingEvent = constructor.newInstance()
                            // Parse cursor for each fields
                            for (field in drivingEventFields) {
                                field.isAccessible = true
                                val key = field.getAnnotation(ContractKey::class.java)
                                val mapper = field.getAnnotation(ContractMapper::class.java)
                                val contractMapper = mapper?.value?.java?.getConstructor()?.newInstance()
                                key?.let {
                                    try {
                                        key.key?.let { keyValue ->
                                            field[drivingEvent] =
                                                cursor.get(keyValue, field.type, contractMapper) ?: return@let
                                        }
                                    } catch (e: IllegalArgumentException) {
                                        logger.e("Cursor parsing error : " + e.message + " for " + field.name)
                                        if (it.isMandatory) {
                                            return@run ERROR(code.resultNotDefinedError)
                                        }
                                    }
                                }
                            }
                            drivingEventList.add(drivingEvent)
                        } catch (e: Exception) {
                            logger.e("Uncaught exception occurred while parse cursor : $e")
                            e.printStackTrace()
                            return@run ERROR(code.resultNotDefinedError)
                        }
                    } while (cursor.moveToNext())
                }
            }
            SUCCESS(drivingEventList, code)
        }

        // Reduce the list result to its first element, if any
        return if (result is SUCCESS) {
            // An empty list, whether from no rows or from a null cursor, becomes SUCCESS with
            // null; otherwise the result is the first element, which is the only one given the
            // LIMIT 1 query.
            if (result.toSuccess().data.isEmpty()) {
                SUCCESS(null, code)
            } else {
                SUCCESS(result.toSuccess().data[0], code)
            }
        } else {
            // The error's code is carried over, while its list type is dropped.
            ERROR(result.code)
        }
    }

    /**
     * Registers for provider-change broadcasts about driving-event content URIs and hands back the
     * receiver, which is the object to pass to unregisterReceiver to stop listening.
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val broadcastReceiver = RunestoneBroadcastReceiver(onReceived)
        val intentFilter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
            addDataScheme(ContentResolver.SCHEME_CONTENT)
            addDataAuthority("com.samsung.android.rubin.context.drivingevent", null)
            // With PATTERN_SIMPLE_GLOB, the '.*' suffix matches any run of characters, so both
            // /driving_event and a path such as /driving_event/5 match.
            addDataPath("/driving_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        }
        // ctx() throws NotRegisteredException here if no Context is registered; the exception is
        // not caught, so no result is returned in that case.
        ctx().registerReceiver(broadcastReceiver, intentFilter)
        return SUCCESS(broadcastReceiver, CommonCode)
    }
}
