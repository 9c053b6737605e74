/*
 * Reads cooking events from a content provider and turns each cursor row into a CookingEvent by
 * reflection, and listens for that provider's change broadcasts. Context and logger come lazily
 * from the service locator map, and each call of the stored lambda repeats the lookup. Both
 * getCookingEvents overloads end in one query whose cursor goes to makeCookingEventList, which
 * returns either the full list or an error. registerListener returns its receiver so the caller
 * can unregister it later.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.cooking.cookingtime

import android.content.BroadcastReceiver
import android.content.Context
import android.database.Cursor
import android.os.PatternMatcher
import android.content.IntentFilter
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.cooking.model.CookingEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.CookingEventUris

@RequireRunestone(
    version = "2.6"
)
internal class V26CookingEventModule : CookingEventModule {
    /**
     * A missing or wrong-typed map entry makes the cast throw, and it surfaces as
     * NotRegisteredException when ctx() is called, not when the class is built.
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
    override fun getCookingEvents(): ApiResult<List<CookingEvent>, CommonCode> {
        // Zero bounds drop the time filter, so every stored event is returned.
        return getCookingEvents(0, 0)
    }

    @Throws(NoSuchMethodException::class)
    override fun getCookingEvents(
        startTimestamp: Long,
        endTimestamp: Long
    ): ApiResult<List<CookingEvent>, CommonCode> {
        val selection: String?
        val selectionArgs: Array<String>?
        if (startTimestamp == 0L || endTimestamp == 0L) {
            selection = null
            selectionArgs = null
        } else {
            // Both bounds are inclusive, so (1000, 2000) matches rows stamped 1000 and 2000.
            selection = "timestamp >= ? AND timestamp <= ?"
            selectionArgs = arrayOf(startTimestamp.toString(), endTimestamp.toString())
        }
        val cursor = ctx.contentResolver.query(
            CookingEventUris.CONTENT_URI,
            null,
            selection,
            selectionArgs,
            null
        )
        // A null cursor skips parsing and yields SUCCESS with an empty list.
        return cursor.makeCookingEventList()
    }

    override fun registerListener(
        onReceived: () -> Unit
    ): ApiResult<BroadcastReceiver, CommonCode> {
        val receiver = RunestoneBroadcastReceiver(onReceived)
        // The filter matches only PROVIDER_CHANGED broadcasts for content URIs of this authority.
        val filter = IntentFilter("android.intent.action.PROVIDER_CHANGED").apply {
            addDataScheme("content")
            addDataAuthority("com.samsung.android.rubin.context.cookingevent", null)
        }
        // In a simple glob ".*" matches any run of characters, so both /cooking_event and
        // /cooking_event/5 match.
        filter.addDataPath("/cooking_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        // The receiver stays registered until the caller unregisters it through a Context.
        ctx().registerReceiver(receiver, filter)

        return ApiResult.SUCCESS(receiver, CommonCode)
    }

    @Throws(NoSuchMethodException::class)
    private fun Cursor?.makeCookingEventList(): ApiResult<List<CookingEvent>, CommonCode> {
        val log = logger()
        val list: MutableList<CookingEvent> = mutableListOf()
        // Get fields and constructor for java reflection
        val fields = CookingEvent::class.java.declaredFields
        // CookingEvent needs a public no-arg constructor, or NoSuchMethodException is thrown, as
        // the @Throws declares.
        val constructor = CookingEvent::class.java.getConstructor()
        // use closes the cursor on every exit, including the early error returns below.
        this?.use { cursor ->
            if (cursor.isAvailable()) {
                log.d("Cursor count: ${cursor.count}")
                // The do-while reads the current row before moveToNext, so the cursor must already
                // be on a row once isAvailable passes.
                do {
                    try {
                        val obj = constructor.newInstance()
                        // Fill every field annotated with ContractKey from the current row
                        fields.forEach { field ->
                            field.isAccessible = true
                            val annotation = field.getAnnotation(ContractKey::class.java)
                            val mapperAnnotation = field.getAnnotation(ContractMapper::class.java)
                            // A fresh mapper instance is built for each field of each row, and it
                            // stays null when the field has no ContractMapper.
                            val mapper = mapperAnnotation?.value?.java?.getConstructor()?.newInstance()
                            if (annotation != null) {
                                try {
                                    // A null key or a null value from get leaves the field at its
                                    // constructor default.
                                    annotation.key?.let { key ->
                                        cursor.get(key, field.type, mapper)?.let { value -> field.set(obj, value) }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    log.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // A failure on an optional field is only logged. A failure on
                                    // a mandatory one aborts the whole call and discards the rows
                                    // already parsed.
                                    if (annotation.isMandatory) {
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(obj)
                    } catch (e: Exception) {
                        log.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (cursor.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, CommonCode)
    }
}
