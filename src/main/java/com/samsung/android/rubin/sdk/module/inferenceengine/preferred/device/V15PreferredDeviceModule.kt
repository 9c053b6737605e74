/*
 * Turns the preferred-device results of a content provider into lists of PreferredDevice objects,
 * and lets callers listen for changes to them. Each public getter builds a content URI, either a
 * fixed one or one with the argument's toString() appended as a last path segment, and passes it
 * to the single private query routine. That routine fills one PreferredDevice per cursor row by
 * reflection, using the fields' ContractKey and ContractMapper annotations. Queries resolve
 * through GeneralQuery's context, while listener registration uses the context taken from the
 * service locator.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.device

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.PatternMatcher
import com.samsung.android.rubin.sdk.common.ContractKey
import com.samsung.android.rubin.sdk.common.ContractMapper
import com.samsung.android.rubin.sdk.common.ContractMapperInterface
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneBroadcastReceiver
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.module.inferenceengine.common.GeneralQuery
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.DeviceType
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredDevice
import com.samsung.android.rubin.sdk.util.get
import com.samsung.android.rubin.sdk.util.isAvailable
import com.samsung.android.rubin.contract.ListenerNotifyTask

@RequireRunestone(version = "1.5")
class V15PreferredDeviceModule : PreferredDeviceModule {

    // Context registered in the service locator, looked up on each call
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                // The locator map is read again on every call of the lambda, so the context is not
                // fixed at first access.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // Any exception from the lookup or the cast is rethrown as NotRegisteredException,
                // and its message is kept when there is one.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    @Throws(NoSuchMethodException::class)
    override fun getPreferredDevices(): ApiResult<List<PreferredDevice>, CommonCode> =
            queryPreferredDevices(ListenerNotifyTask.CONTENT_URI)

    @Throws(NoSuchMethodException::class)
    override fun getPreferredDevices(deviceType: DeviceType)
            : ApiResult<List<PreferredDevice>, CommonCode> =
            queryPreferredDevices(
                Uri.withAppendedPath(ListenerNotifyTask.DEVICE_TYPE_CONTENT_URI, deviceType.toString())
            )

    @Throws(NoSuchMethodException::class)
    override fun getPreferredDevicesForTpoContext(tpoContext: TpoContext)
            : ApiResult<List<PreferredDevice>, CommonCode> =
            queryPreferredDevices(
                Uri.withAppendedPath(ListenerNotifyTask.TPO_CONTEXT_CONTENT_URI, tpoContext.toString())
            )

    @Throws(NoSuchMethodException::class)
    override fun getPreferredDevicesForAllConditions()
            : ApiResult<List<PreferredDevice>, CommonCode> =
            queryPreferredDevices(ListenerNotifyTask.ALL_CONDITIONS_CONTENT_URI)

    /**
     * For example, timestamp 1000 queries TIME_RANGE_CONTENT_URI with "/1000" appended, because
     * Uri.withAppendedPath encodes and adds the value as one segment.
     */
    @Throws(NoSuchMethodException::class)
    override fun getPreferredDevicesForTimeRange(timestamp: Long)
            : ApiResult<List<PreferredDevice>, CommonCode> =
            queryPreferredDevices(
                Uri.withAppendedPath(ListenerNotifyTask.TIME_RANGE_CONTENT_URI, timestamp.toString())
            )

    /**
     * Returns the registered receiver so the caller can unregister it later. This always reports
     * SUCCESS, and an exception from registerReceiver goes to the caller.
     */
    override fun registerListener(onReceived: () -> Unit)
            : ApiResult<BroadcastReceiver, CommonCode> =
            RunestoneBroadcastReceiver(onReceived)
                .also { receiver ->
                    ctx().registerReceiver(receiver, IntentFilter(Intent.ACTION_PROVIDER_CHANGED)
                        .apply {
                            addDataScheme(ContentResolver.SCHEME_CONTENT)
                            // A null port means the filter matches this authority on any port.
                            addDataAuthority("com.samsung.android.rubin.persona.preferreddevice", null)
                            // In a simple glob, ".*" matches any sequence of characters, so
                            // "/device" and every path starting with it match.
                            addDataPath("/device.*", PatternMatcher.PATTERN_SIMPLE_GLOB)
                        })
                }.let { ApiResult.SUCCESS(it, CommonCode) }

    // Reads every cursor row into a PreferredDevice, filling the fields marked with @ContractKey
    @Throws(NoSuchMethodException::class)
    private fun queryPreferredDevices(uri: Uri): ApiResult<List<PreferredDevice>, CommonCode> {
        // A null cursor skips parsing, and the method returns SUCCESS with an empty list.
        val cursor = GeneralQuery.ctx.contentResolver.query(uri, null, null, null, null)
        val logger = GeneralQuery.logger()
        val code = CommonCode
        val list = ArrayList<PreferredDevice>()
        // declaredFields includes private fields but not inherited ones, which is why isAccessible
        // is set before each write.
        val fields = PreferredDevice::class.java.declaredFields
        // PreferredDevice needs a public no-argument constructor. Without one,
        // NoSuchMethodException leaves this method.
        val constructor = PreferredDevice::class.java.getConstructor()
        cursor?.use {
            if (it.isAvailable()) {
                logger.d("Cursor count: ${cursor.count}")
                // The do-while reads the current row before calling moveToNext, so the cursor must
                // already be on a row once isAvailable passes.
                do {
                    try {
                        val instance = constructor.newInstance()
                        fields.forEach { field ->
                            field.isAccessible = true
                            val contractKey = field.getAnnotation(ContractKey::class.java)
                            // A fresh mapper is built for each field of each row, and it is null
                            // when the field has no ContractMapper.
                            val mapper = field.getAnnotation(ContractMapper::class.java)?.value?.java
                                ?.getConstructor()?.newInstance() as ContractMapperInterface?
                            if (contractKey != null) {
                                try {
                                    // A null key, or a null value from the cursor, leaves the
                                    // field at the value the constructor gave it.
                                    contractKey.key?.let { key ->
                                        it.get(key, field.type, mapper)?.let { value ->
                                            field.set(instance, value)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    logger.e("Cursor parsing error : ${e.message} for ${field.name}")
                                    // A parse failure on an optional field only logs and keeps the
                                    // row. A failure on a mandatory field drops every row parsed
                                    // so far and returns ERROR.
                                    if (contractKey.isMandatory) {
                                        return ApiResult.ERROR(code.resultNotDefinedError)
                                    }
                                }
                            }
                        }
                        list.add(instance)
                    } catch (e: Exception) {
                        // Any other failure while building a row, such as a reflection error, also
                        // discards the whole list.
                        logger.e("Uncaught exception occurred while parse cursor : $e")
                        e.printStackTrace()
                        return ApiResult.ERROR(code.resultNotDefinedError)
                    }
                } while (it.moveToNext())
            }
        }
        return ApiResult.SUCCESS(list, code)
    }
}
