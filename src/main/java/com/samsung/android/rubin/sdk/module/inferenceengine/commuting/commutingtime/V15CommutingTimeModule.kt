/*
 * Reads commuting and commuting-time events from a content provider and listens for changes to
 * them. Each read queries every row and builds one model object per row by reflection, filling
 * each ContractKey-annotated field from its column, optionally through a ContractMapper. The
 * Context and logger come from the shared RunestoneSdkSL module map through the two lazy
 * providers. Each registration builds a PROVIDER_CHANGED filter for the commuting authority and
 * registers the wrapped callback on that Context.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.commuting.commutingtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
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
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingTimeEvent
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.CommutingEventContract
import com.samsung.android.rubin.contract.CommutingTimeEventContract

@RequireRunestone(version = "1.5")
class V15CommutingTimeModule : CommutingTimeModule {
    // Both providers are looked up in the service locator each time they are invoked
    private val ctx: () -> Context by lazy<() -> Context>(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // If the map entry is missing or has another type, the cast throws, and that exception
            // is rethrown as NotRegisteredException with its message, so callers see one failure
            // type.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    private val logger: () -> RunestoneLogger by lazy<() -> RunestoneLogger>(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[RunestoneLogger::class.java] as RunestoneLogger
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun getCommutingEvents(): ApiResult<List<CommutingEvent>, CommonCode> {
        // Passing null for projection, selection and sort order asks for all columns of all rows.
        // If the query yields a null cursor, the use block is skipped and an empty SUCCESS list is
        // returned.
        val c = ctx.contentResolver.query(
            CommutingEventContract.COMMUTING_EVENT_URI, null, null, null, null
        )
        val logger = logger()
        val code = CommonCode

        val list = mutableListOf<CommutingEvent>()
        val declaredFields = CommutingEvent::class.java.declaredFields
        // CommutingEvent needs a public no-argument constructor; without one,
        // NoSuchMethodException leaves this method, as its @Throws declares.
        val constructor = CommutingEvent::class.java.getConstructor()
        // Each row becomes a new instance whose fields are filled by their ContractKey columns
        c?.use {
            if (c.isAvailable()) {
                logger.d("Cursor count: ${c.count}")
                // The do/while parses the row the cursor points at before calling moveToNext, and
                // stops when moveToNext returns false, so three rows yield three instances.
                do {
                    try {
                        val instance = constructor.newInstance()
                        declaredFields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapperClass = field.getAnnotation(ContractMapper::class.java)?.value
                            // A new mapper is built for every annotated field on every row; a
                            // field without ContractMapper passes null to get.
                            val contractMapper = mapperClass?.java?.getConstructor()?.newInstance()
                            // A field keeps the value the constructor gave it if it lacks
                            // ContractKey, has a null key, or get returns null for it.
                            if (contractKey != null) {
                                try {
                                    val resultObj = c.get(contractKey.key ?: return@forEach, field.type, contractMapper)
                                    if (resultObj != null) {
                                        field.set(instance, resultObj)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // An optional field that fails to parse is only logged and
                                    // skipped. A failing mandatory field ends the whole call with
                                    // an error and drops the rows already collected. Because
                                    // forEach and use are inline, this return leaves the method
                                    // and still closes the cursor.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(instance)
                    } catch (e: Exception) {
                        // Any other failure, such as a constructor, mapper or field.set error,
                        // also discards the list and returns an error instead of skipping the row.
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (c.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, code)
    }

    @Throws(NoSuchMethodException::class)
    override fun getCommutingTimeEvents(): ApiResult<List<CommutingTimeEvent>, CommonCode> {
        val c = ctx.contentResolver.query(
            CommutingTimeEventContract.COMMUTING_EVENT_URI, null, null, null, null
        )
        val logger = logger()
        val code = CommonCode

        val list = mutableListOf<CommutingTimeEvent>()
        val declaredFields = CommutingTimeEvent::class.java.declaredFields
        val constructor = CommutingTimeEvent::class.java.getConstructor()
        // Each row becomes a new instance whose fields are filled by their ContractKey columns
        c?.use {
            if (c.isAvailable()) {
                logger.d("Cursor count: ${c.count}")
                do {
                    try {
                        val instance =
                            constructor.newInstance()
                        declaredFields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapperClass = field.getAnnotation(ContractMapper::class.java)?.value
                            val contractMapper = mapperClass?.java?.getConstructor()?.newInstance()

                            if (contractKey != null) {
                                try {
                                    val resultObj = c.get(contractKey.key ?: return@forEach, field.type, contractMapper)
                                    if (resultObj != null) {
                                        field.set(instance, resultObj)
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(instance)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (c.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, code)
    }

    override fun registerCommutingTimeEventListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        // The returned receiver is what the caller later passes to unregisterReceiver to stop the
        // callbacks.
        val onReceiver = RunestoneBroadcastReceiver(onReceived)
        val intent =
            IntentFilter("android.intent.action.PROVIDER_CHANGED").apply {
                addDataScheme("content")
                // A null port lets the filter match this authority on any port.
                addDataAuthority("com.samsung.android.rubin.context.commutingevent", null)
                // Under PATTERN_SIMPLE_GLOB, ".*" matches any run of characters. So
                // /commuting_time_event and /commuting_time_event/5 both match, while
                // /commuting_event does not.
                addDataPath("/commuting_time_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
            }
        // Calling ctx() here means an unregistered Context surfaces as NotRegisteredException
        // rather than an error result; otherwise this method always returns SUCCESS.
        ctx().registerReceiver(
            onReceiver, intent
        )
        return ApiResult.SUCCESS(onReceiver, CommonCode)
    }

    override fun registerCommutingEventListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val onReceiver = RunestoneBroadcastReceiver(onReceived)
        val intent =
            IntentFilter("android.intent.action.PROVIDER_CHANGED").apply {
                addDataScheme("content")
                addDataAuthority("com.samsung.android.rubin.context.commutingevent", null)
                // This pattern matches /commuting_event with any suffix but not
                // /commuting_time_event, so each of the two listeners gets only its own change
                // notifications.
                addDataPath("/commuting_event.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
            }
        ctx().registerReceiver(
            onReceiver, intent
        )
        return ApiResult.SUCCESS(onReceiver, CommonCode)
    }

}
