/*
 * Reads smombie events from the Runestone smombie content provider and turns each returned row
 * into a SmombieEvent, wrapped in an ApiResult. Every read method runs a ContentResolver query and
 * hands the cursor to parseSmombieEvents, which fills SmombieEvent fields by reflection from their
 * ContractKey annotations. Methods that return a single event reuse the list result and keep its
 * first element, or null when no rows match. registerListener watches for provider change
 * broadcasts, so callers can re-read after the data changes.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.smombie.event

import android.content.BroadcastReceiver
import android.content.Context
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
import com.samsung.android.rubin.sdk.module.inferenceengine.smombie.model.SmombieEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.SmombieEventContract

/**
 * Marks the module as needing Runestone 3.2.
 */
@RequireRunestone(version = "3.2")
class V32SmombieEventModule : SmombieEventModule {

    /**
     * Built once under a lock, this yields a function that fetches the Context registered in
     * RunestoneSdkSL.moduleMap and rethrows any lookup failure as NotRegisteredException; only
     * registerListener calls it.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RunestoneSdkSL
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Returns every row in provider order, or an empty list when the cursor is null or has no
     * rows.
     */
    override fun readAllSmombieEvents(): ApiResult<List<SmombieEvent>, CommonCode> =
        parseSmombieEvents(
            GeneralQuery.ctx.contentResolver
                .query(SmombieEventContract.CONTENT_URI, null, null, null, null)
        )

    /**
     * The LIMIT 1 rides inside the sort-order argument, so the provider returns at most the newest
     * row by timestamp.
     */
    override fun readLastSmombieEvent(): ApiResult<SmombieEvent?, CommonCode> =
        parseSmombieEvents(
            GeneralQuery.ctx.contentResolver
                .query(SmombieEventContract.CONTENT_URI, null, null, null, "timestamp DESC LIMIT 1")
        ).let { result ->
            when (result) {
                is ApiResult.SUCCESS -> {
                    // A failed parse keeps its code but is rebuilt as an ERROR of the nullable
                    // single-event type.
                    if (result.toSuccess().data.isEmpty()) ApiResult.SUCCESS(null, CommonCode)
                    else ApiResult.SUCCESS(result.toSuccess().data[0], CommonCode)
                }
                else -> ApiResult.ERROR(result.code)
            }
        }

    /**
     * Rows are sorted newest first but not limited, so all SMOMBIE rows are parsed before only
     * element 0 is kept.
     */
    override fun readLastSmombieEventForTpoContextEvent(): ApiResult<SmombieEvent?, CommonCode> =
        parseSmombieEvents(
            GeneralQuery.ctx.contentResolver.query(
                SmombieEventContract.CONTENT_URI,
                null,
                "activity_type = ? ",
                arrayOf("SMOMBIE"),
                "timestamp DESC"
            )
        ).let { result ->
            when (result) {
                is ApiResult.SUCCESS -> {
                    if (result.toSuccess().data.isEmpty()) ApiResult.SUCCESS(null, CommonCode)
                    else ApiResult.SUCCESS(result.toSuccess().data[0], CommonCode)
                }
                else -> ApiResult.ERROR(result.code)
            }
        }

    /**
     * Matches either WALKING or FINISH_WALKING rows and keeps whichever of them has the latest
     * timestamp.
     */
    override fun readLastWalkingEventForTpoContextEvent(): ApiResult<SmombieEvent?, CommonCode> =
        parseSmombieEvents(
            GeneralQuery.ctx.contentResolver.query(
                SmombieEventContract.CONTENT_URI,
                null,
                "activity_type = ? OR activity_type = ?",
                arrayOf("WALKING", "FINISH_WALKING"),
                "timestamp DESC"
            )
        ).let { result ->
            when (result) {
                is ApiResult.SUCCESS -> {
                    if (result.toSuccess().data.isEmpty()) ApiResult.SUCCESS(null, CommonCode)
                    else ApiResult.SUCCESS(result.toSuccess().data[0], CommonCode)
                }
                else -> ApiResult.ERROR(result.code)
            }
        }

    /**
     * The id becomes a path segment, so id 42 queries CONTENT_URI/42; no match gives SUCCESS with
     * null.
     */
    override fun readSmombieEvent(id: Long): ApiResult<SmombieEvent?, CommonCode> =
        parseSmombieEvents(
            GeneralQuery.ctx.contentResolver.query(
                Uri.withAppendedPath(SmombieEventContract.CONTENT_URI, id.toString()),
                null,
                null,
                null,
                null
            )
        ).let { result ->
            when (result) {
                is ApiResult.SUCCESS -> {
                    if (result.toSuccess().data.isEmpty()) ApiResult.SUCCESS(null, CommonCode)
                    else ApiResult.SUCCESS(result.toSuccess().data[0], CommonCode)
                }
                else -> ApiResult.ERROR(result.code)
            }
        }

    /**
     * The timeRange string is appended unchanged as one path segment, and the provider decides how
     * to read it.
     */
    override fun readSmombieEventListByTime(timeRange: String): ApiResult<List<SmombieEvent>, CommonCode> =
        parseSmombieEvents(
            GeneralQuery.ctx.contentResolver.query(
                Uri.withAppendedPath(SmombieEventContract.CONTENT_URI, timeRange),
                null,
                null,
                null,
                null
            )
        )

    /**
     * The receiver is returned so the caller can unregister it later; this method returns SUCCESS
     * whenever registerReceiver does not throw.
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val receiver = RunestoneBroadcastReceiver(onReceived)
        val intentFilter = IntentFilter("android.intent.action.PROVIDER_CHANGED").apply {
            addDataScheme("content")
            // A null port matches the authority on any port.
            addDataAuthority("com.samsung.android.rubin.context.smombie", null)
            // In a simple glob, ".*" matches any run of characters, so this matches every path
            // that starts with /smombie_event.
            addDataPath("/smombie_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        }
        ctx().registerReceiver(receiver, intentFilter)
        return ApiResult.SUCCESS(receiver, CommonCode)
    }

    /**
     * Maps each cursor row onto a [SmombieEvent] by filling its [ContractKey]-annotated fields.
     * The cursor is closed afterwards.
     */
    private fun parseSmombieEvents(cursor: Cursor?): ApiResult<List<SmombieEvent>, CommonCode> {
        val logger = GeneralQuery.logger()
        val list = ArrayList<SmombieEvent>()
        // Fields and the public no-argument constructor are looked up once and reused for every
        // row.
        val fields = SmombieEvent::class.java.declaredFields
        val constructor = SmombieEvent::class.java.getConstructor()
        cursor?.use {
            // The do-while reads the current row before calling moveToNext, so parsing starts from
            // the row the cursor is on after isAvailable.
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val instance = constructor.newInstance()
                        for (field in fields) {
                            // Needed so that private fields can be written by reflection.
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // A fresh mapper is built for each field on each row, and it stays
                            // null when the field has no ContractMapper.
                            val mapper = field.getAnnotation(ContractMapper::class.java)
                                ?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    val value = it.get(contractKey.key, field.type, mapper)
                                    // A null value leaves the field at the value the constructor
                                    // gave it.
                                    if (value != null) {
                                        field.set(instance, value)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // A failed optional field is only logged, but a failed
                                    // mandatory field makes the whole call fail and drops the rows
                                    // parsed so far.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(instance)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        // Reached with an empty list when the cursor is null or isAvailable is false.
        return ApiResult.SUCCESS(list, CommonCode)
    }
}
