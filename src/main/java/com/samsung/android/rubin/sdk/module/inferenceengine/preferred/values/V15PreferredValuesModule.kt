/*
 * Reads preferred-value rows from a content provider and registers for change broadcasts about
 * them. Each of the five query methods builds a URI, queries it through GeneralQuery's content
 * resolver, and turns every cursor row into a PreferredValue by reflection: fields carrying
 * ContractKey are filled from the named column, optionally converted by a ContractMapper. A query
 * returns SUCCESS with the collected list, which is empty when the cursor is null or unavailable,
 * or ERROR when a mandatory field fails to parse or any other exception escapes a row.
 * registerListener uses the Context obtained from RunestoneSdkSL, so that Context must be
 * registered there before the listener is registered.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.values

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredValue
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.PreferredValueUris

@RequireRunestone(version = "1.5")
internal class V15PreferredValuesModule : PreferredValuesModule {

    /**
     * The lazy value is the lambda, not the Context, so the moduleMap lookup and cast run again on
     * every ctx.invoke() rather than once.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // Any lookup or cast failure, such as a missing entry or a non-Context value,
                // reaches the caller as NotRegisteredException.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    /**
     * Queries the base content URI and maps every row; the other query methods repeat this loop
     * and differ only in the URI they query.
     */
    override fun getPreferredValues(): ApiResult<List<PreferredValue>, CommonCode> {
        // The query goes through GeneralQuery.ctx, not this class's ctx, so it does not depend on
        // the moduleMap lookup used by registerListener.
        val cursor = GeneralQuery.ctx.contentResolver
            .query(PreferredValueUris.CONTENT_URI, null, null, null, null)
        val logger = GeneralQuery.logger()
        val list = ArrayList<PreferredValue>()
        // declaredFields lists only the fields declared on PreferredValue itself, so a column read
        // here needs a ContractKey field on that class and not on a superclass.
        val fields = PreferredValue::class.java.declaredFields
        // PreferredValue needs a public no-argument constructor; getConstructor runs outside every
        // try here, so a NoSuchMethodException reaches the caller instead of becoming ERROR.
        val ctor = PreferredValue::class.java.getConstructor()
        cursor?.use {
            // When the cursor is null or isAvailable fails, the loop is skipped and the method
            // still returns SUCCESS with an empty list.
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                // The do-while reads the current row before the first moveToNext, so it relies on
                // the cursor already standing on a row once isAvailable passes.
                do {
                    try {
                        val value = ctor.newInstance()
                        // Fill each annotated field from the cursor column named by its ContractKey
                        for (field in fields) {
                            // Turning off access checks lets reflection write private fields of
                            // the new instance.
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // A new mapper is built for each field of each row, so a mapper class
                            // without a public no-argument constructor throws here, and the outer
                            // catch turns that into ERROR for the whole call.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    val key = contractKey.key
                                    if (key != null) {
                                        // A null result from get leaves the field at the value the
                                        // constructor gave it.
                                        it.get(key, field.type, mapper)?.let { fieldValue ->
                                            field.set(value, fieldValue)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // A mandatory field that fails to parse aborts the whole call
                                    // with ERROR and discards rows already collected, while an
                                    // optional field is only logged and keeps its default.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(value)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        // Every row that reached list.add is returned, in cursor order.
        return ApiResult.SUCCESS(list, CommonCode)
    }

    override fun getPreferredValues(valuesId: Long): ApiResult<List<PreferredValue>, CommonCode> {
        // The id becomes one extra path segment: for valuesId 42 the query targets VALUES_URI
        // followed by "/42".
        val uri = Uri.withAppendedPath(PreferredValueUris.VALUES_URI, valuesId.toString())
        // Only the URI differs from getPreferredValues(); parsing, mandatory handling and error
        // results are identical.
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = GeneralQuery.logger()
        val list = ArrayList<PreferredValue>()
        val fields = PreferredValue::class.java.declaredFields
        val ctor = PreferredValue::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val value = ctor.newInstance()
                        // Fill each annotated field from the cursor column named by its ContractKey
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    val key = contractKey.key
                                    if (key != null) {
                                        it.get(key, field.type, mapper)?.let { fieldValue ->
                                            field.set(value, fieldValue)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(value)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, CommonCode)
    }

    override fun getPreferredValuesForAllConditions(): ApiResult<List<PreferredValue>, CommonCode> {
        // Same row mapping as getPreferredValues(), run against the URI for all conditions.
        val cursor = GeneralQuery.ctx.contentResolver
            .query(PreferredValueUris.ALL_CONDITIONS_CONTENT_URI, null, null, null, null)
        val logger = GeneralQuery.logger()
        val list = ArrayList<PreferredValue>()
        val fields = PreferredValue::class.java.declaredFields
        val ctor = PreferredValue::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val value = ctor.newInstance()
                        // Fill each annotated field from the cursor column named by its ContractKey
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    val key = contractKey.key
                                    if (key != null) {
                                        it.get(key, field.type, mapper)?.let { fieldValue ->
                                            field.set(value, fieldValue)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(value)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, CommonCode)
    }

    override fun getPreferredValuesForTimeRange(timestamp: Long): ApiResult<List<PreferredValue>, CommonCode> {
        // The timestamp is appended as its decimal text, so 1700000000000 becomes the last path
        // segment "1700000000000"; what range that selects is decided by the provider.
        val uri = Uri.withAppendedPath(PreferredValueUris.TIME_RANGE_URI, timestamp.toString())
        // Parsing and the SUCCESS and ERROR rules match getPreferredValues().
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = GeneralQuery.logger()
        val list = ArrayList<PreferredValue>()
        val fields = PreferredValue::class.java.declaredFields
        val ctor = PreferredValue::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val value = ctor.newInstance()
                        // Fill each annotated field from the cursor column named by its ContractKey
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    val key = contractKey.key
                                    if (key != null) {
                                        it.get(key, field.type, mapper)?.let { fieldValue ->
                                            field.set(value, fieldValue)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(value)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, CommonCode)
    }

    override fun getPreferredValuesForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredValue>, CommonCode> {
        // The segment is whatever tpoContext.toString() returns, so changing that method changes
        // the URI the provider receives.
        val uri = Uri.withAppendedPath(PreferredValueUris.TPO_CONTEXT_URI, tpoContext.toString())
        // Row mapping and error handling match getPreferredValues().
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = GeneralQuery.logger()
        val list = ArrayList<PreferredValue>()
        val fields = PreferredValue::class.java.declaredFields
        val ctor = PreferredValue::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${it.count}")
                do {
                    try {
                        val value = ctor.newInstance()
                        // Fill each annotated field from the cursor column named by its ContractKey
                        for (field in fields) {
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance()
                            if (contractKey != null) {
                                try {
                                    val key = contractKey.key
                                    if (key != null) {
                                        it.get(key, field.type, mapper)?.let { fieldValue ->
                                            field.set(value, fieldValue)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(value)
                    } catch (e: Exception) {
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(CommonCode.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, CommonCode)
    }

    /**
     * Registers a broadcast receiver that calls onReceived whenever the provider announces a
     * change under its values paths.
     */
    override fun registerListener(onReceived: () -> Unit): ApiResult<BroadcastReceiver, CommonCode> {
        val onReceivedReceiver = RunestoneBroadcastReceiver(onReceived)
        // PROVIDER_CHANGED is a broadcast a content provider can send about its own data; the
        // filter narrows it to one authority and to matching paths.
        val filter = IntentFilter("android.intent.action.PROVIDER_CHANGED").apply {
            addDataScheme("content")
            // A null port means the authority matches with any port.
            addDataAuthority("com.samsung.android.rubin.persona.preferredvalues", null)
            // In a simple glob, ".*" matches any sequence of characters, so "/values",
            // "/values/42" and "/values_x" all match, but paths not starting with "/values" do
            // not.
            addDataPath("/values.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
        }
        // ctx.invoke() performs the moduleMap lookup here, so a missing Context makes this method
        // throw NotRegisteredException instead of returning ERROR.
        ctx.invoke().registerReceiver(onReceivedReceiver, filter)
        // Nothing in this class unregisters the receiver; the caller gets it back and must pass it
        // to unregisterReceiver on the same Context to stop the callbacks.
        return ApiResult.SUCCESS(onReceivedReceiver, CommonCode)
    }
}
