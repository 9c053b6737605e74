/*
 * Reads wake-time rows from a content provider into WakeTime objects by reflection, and registers
 * a broadcast receiver for changes to that provider's wake-up event data. Each row is copied into
 * a fresh WakeTime whose ContractKey-annotated fields are filled from the column named by the key,
 * optionally converted through a ContractMapper. The Context and logger are looked up from the
 * service locator each time they are used.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.waketime

import android.content.BroadcastReceiver
import android.content.ContentResolver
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
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.WakeTime
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.WakeTimeContract

@RequireRunestone(version = "3.0")
class V30WakeTimeModule : WakeTimeModule {

    /**
     * Lazy only builds the lambda, so each ctx() call looks the Context up again in
     * RunestoneSdkSL.moduleMap; a missing or wrongly typed entry surfaces as
     * NotRegisteredException at call time, not at construction.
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

    /**
     * Same lookup pattern as ctx, for the logger.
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
    override fun getWakeTimes(): ApiResult<List<WakeTime>, CommonCode> {
        // A null cursor skips the loop, so the call then succeeds with an empty list.
        val cursor = ctx.contentResolver.query(WakeTimeContract.CONTENT_URI, null, null, null, null)
        val runestoneLogger = logger()
        val code = CommonCode
        val list = ArrayList<WakeTime>()
        val notation = WakeTime::class.java
        val fields = notation.declaredFields
        // WakeTime needs a public no-argument constructor; otherwise getConstructor throws
        // NoSuchMethodException out of this method before any row is read.
        val provider = notation.getConstructor()
        cursor?.use { current ->
            if (current.isAvailable()) {
                runestoneLogger.d("Cursor count: ${cursor.count}")
                // The do-while reads the row the cursor is on before advancing, so the first row
                // read is wherever isAvailable leaves the cursor.
                do {
                    try {
                        val holder = provider.newInstance()
                        // Fill every field annotated with a contract key from the current row.
                        for (field in fields) {
                            field.isAccessible = true
                            val declaredField = field.getAnnotation(ContractKey::class.java)
                            // A new mapper instance is built for every field of every row; fields
                            // without ContractMapper pass null to get.
                            val mapper = field.getAnnotation(ContractMapper::class.java)
                                ?.value?.java?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (declaredField != null) {
                                try {
                                    // A null key or a null value from get leaves the field at the
                                    // constructor's default.
                                    declaredField.key?.let { key ->
                                        current.get(key, field.type, mapper)?.let { value -> field.set(holder, value) }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    runestoneLogger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // A parse failure on an optional field is only logged; on a
                                    // mandatory field the whole call fails and rows already read
                                    // are discarded, while returning from inside use still closes
                                    // the cursor.
                                    if (declaredField.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(holder)
                    } catch (e: Exception) {
                        runestoneLogger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        // Any other failure, such as a reflection error, also aborts the whole
                        // read with the same error code.
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (current.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, code)
    }

    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        // The returned receiver is the one registered, so it is what a caller passes to
        // unregisterReceiver.
        return RunestoneBroadcastReceiver(onReceived).also {
            ctx().registerReceiver(
                it,
                IntentFilter().apply {
                    addAction(Intent.ACTION_PROVIDER_CHANGED)
                    addDataScheme(ContentResolver.SCHEME_CONTENT)
                    addDataAuthority("com.samsung.android.rubin.context.sleepevent", null)
                    // In a simple glob '.' matches any character and '*' repeats it, so paths such
                    // as /wakeupevent and /wakeupevent/123 both match.
                    addDataPath("/wakeupevent.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
                }
            )
        }.let { ApiResult.SUCCESS(it, CommonCode) }
    }
}
