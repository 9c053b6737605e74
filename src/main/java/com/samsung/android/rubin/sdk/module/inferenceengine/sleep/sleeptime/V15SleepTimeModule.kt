/*
 * Reads sleep times from the sleep-event content provider and listens for changes to it.
 * getSleepTimes queries the provider and builds one SleepTime per row by reflection: each field
 * tagged with ContractKey is filled from the column it names, optionally through the
 * ContractMapper class it names. registerListener registers a broadcast receiver for
 * provider-change notifications on sleep time paths and returns it. Both methods look up the
 * Context and logger in RunestoneSdkSL on each use, so those entries must be registered before
 * either method is called.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeptime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepTime
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.SleepEventContract

@RequireRunestone(version = "1.5")
class V15SleepTimeModule : SleepTimeModule {

    override fun registerListener(onReceived: () -> Unit)
    : ApiResult<BroadcastReceiver, CommonCode> {

        val receiver = RunestoneBroadcastReceiver(onReceived)
        // Matches ACTION_PROVIDER_CHANGED only for content URIs under this authority, and any
        // port, because the port is null.
        val filter = IntentFilter(Intent.ACTION_PROVIDER_CHANGED).apply {
            addDataScheme("content")
            addDataAuthority("com.samsung.android.rubin.context.sleepevent", null)
            // The simple glob .* matches any characters, so both /sleep_time_event and
            // /sleep_time_event/3 match.
            addDataPath("/sleep_time_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        }

        ctx().registerReceiver(receiver, filter)

        // This method keeps no reference to the receiver, so unregistering it is left to the
        // caller.
        return ApiResult.SUCCESS(receiver, CommonCode)
    }

    @Throws(NoSuchMethodException::class)
    override fun getSleepTimes() : ApiResult<List<SleepTime>, CommonCode> {
        val cursor = ctx.contentResolver
            .query(SleepEventContract.CONTENT_URI, null, null, null, null)
        val log = logger()
        val arrayList = arrayListOf<SleepTime>()
        val fields = SleepTime::class.java.declaredFields
        // Requires a public no-argument constructor; if there is none, the NoSuchMethodException
        // is thrown outside the try blocks, as the @Throws declares.
        val constructor = SleepTime::class.java.getConstructor()

        // A null cursor, or one that fails isAvailable, yields SUCCESS with an empty list; use
        // closes the cursor even on the early returns below.
        cursor?.use {
            if (it.isAvailable()) {
                log.d("Cursor count: ${cursor.count}")
                // The do-while reads the current row before the first moveToNext.
                do {
                    try {
                        val sleepTimeItem = constructor.newInstance()
                        // Fill each annotated field from the cursor column named by its ContractKey
                        for (field in fields) {
                            // declaredFields includes private fields, so access must be opened
                            // before set is called.
                            field.isAccessible = true
                            val key = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)
                            // Null when the field has no ContractMapper; otherwise a new mapper
                            // instance is built for each field on each row.
                            val hardwareValueMapper =
                                mapper?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface?

                            if (key != null) {
                                try {
                                    key.key?.let { keyName ->
                                        val value = it.get(keyName, field.type, hardwareValueMapper)
                                        // A null value leaves the constructor's default in the
                                        // field.
                                        if(value != null)
                                            field.set(sleepTimeItem, value)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    log.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // If a mandatory field fails to parse, every row read so far
                                    // is discarded; an optional field that fails is only logged.
                                    if (key.isMandatory)
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                }
                            }
                        }
                        arrayList.add(sleepTimeItem)
                    } catch (ex: Exception) {
                        log.e("Uncaught exception occurred while parse cursor : $ex")
                        ex.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }

        return ApiResult.SUCCESS(arrayList, CommonCode)
    }

    /**
     * The lazy holds only the lambda, so each ctx() call repeats the service-locator lookup; a
     * missing or wrongly typed entry becomes a NotRegisteredException.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try { RunestoneSdkSL.moduleMap[Context::class.java] as Context }
            catch (e: Exception) { throw NotRegisteredException(e.message ?: "") }
        }
    }
    /**
     * Uses the same lookup pattern as ctx, here for the logger.
     */
    private val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try { RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger }
            catch (e: Exception) { throw NotRegisteredException(e.message ?: "") }
        }
    }
}
