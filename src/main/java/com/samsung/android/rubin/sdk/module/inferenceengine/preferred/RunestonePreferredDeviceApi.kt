package com.samsung.android.rubin.sdk.module.inferenceengine.preferred

import android.content.BroadcastReceiver
import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.TpoContext
import com.samsung.android.rubin.sdk.common.UNKNOWN_VERSION
import com.samsung.android.rubin.sdk.common.getRunestoneVersion
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.i
import com.samsung.android.rubin.sdk.module.fence.AppVersionProvider
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.device.PreferredDeviceModule
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.device.preferredDeviceModules
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.DeviceType
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredDevice
import java.util.regex.Pattern

/**
 * Provide the API interface for getting the preferred device list.
 *
 * @param ctx SDK usage application's context
 */
public class RunestonePreferredDeviceApi(ctx: Context) : SupportedModule {

    /**
     * This block must stay above the one that picks the module, because Kotlin runs initializers
     * in declaration order and the later block reads this map through injectContext(). The
     * application context is stored, not the context passed in.
     */
    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }
    
    /**
     * The lazy value is a function, so each call of injectContext() reads the map again. A missing
     * entry or a wrong type fails the cast, and that failure is rethrown as
     * NotRegisteredException, with an empty message if it had none.
     */
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    
    /**
     * This is null when no candidate's version is at or below the app version, or when the new
     * instance is not a PreferredDeviceModule. In that case every API call returns
     * resultNotSupportedRunestoneVersion.
     */
    private val preferredDeviceModule: PreferredDeviceModule?

    init {
        // A candidate whose version cannot be read counts as UNKNOWN_VERSION. With candidates at
        // 1.0, 1.2 and 2.0 and an app version of 1.5, the 1.2 module is built. Only its first
        // constructor is used, and it is called with no arguments.
        val moduleClasses = preferredDeviceModules
        // The version name is read while the object is being built. A failure here is not caught
        // and ends the constructor.
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // Instantiate the newest module whose version does not exceed the app version
        preferredDeviceModule = moduleClasses
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? PreferredDeviceModule
    }
    
    /**
     * This list always holds exactly one element, which may be null.
     */
    override val modules: List<Any?> by lazy {
        listOf(preferredDeviceModule)
    }
    
    /**
     * The getPreferredDevices API gets a preferred device list.
     *
     * ###### For use
     * ============= com.samsung.android.rubin.sdk.module.inferenceengine.preferred.RunestonePreferredDeviceApi
     *
     * @return `ApiResult<List<PreferredDevice>, CommonCode>` Result class containing result code and preferred device list
     */
    public fun getPreferredDevices(): ApiResult<List<PreferredDevice>, CommonCode> {
        return try {
            preferredDeviceModule?.run {
                // Name of the calling API method, taken from the stack trace
                val calledMethod =
                    Thread.currentThread().stackTrace.map { it.toString() }
                        .firstOrNull { Pattern.compile("""\.Runestone.+Api\.""").matcher(it).find() }
                        ?.let {
                            // The [^kt] keeps the match off the file name. For the frame
                            // "...preferred.RunestonePreferredDeviceApi.getPreferredDevices(RunestonePreferredDeviceApi.kt:88)",
                            // the greedy match first lands on "Api.kt". It then backs off to the
                            // earlier "Api.", so the group becomes
                            // "getPreferredDevices(RunestonePreferredDeviceApi.kt:88)". The value
                            // is null if no frame matches.
                            Regex("""\.Runestone.+Api\.([^kt].+)""").find(it)?.groupValues?.get(1)
                        }
                // javaClass here is the module's class, not this API class, because run makes the
                // module the receiver.
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${javaClass.kotlin.simpleName} -> $calledMethod")
                // Inside run the module is the nearest receiver, so this calls the module's
                // method, not this wrapper. If the module loses a method with this signature, the
                // call would quietly resolve to the wrapper and recurse.
                getPreferredDevices()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            // Any other failure, including one thrown while reading the stack trace, becomes
            // resultNotDefinedError. It is never rethrown to the caller.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }
    
    /**
     * The getPreferredDevices API gets a preferred device list.
     *
     * ###### For use
     * ============= com.samsung.android.rubin.sdk.module.inferenceengine.preferred.RunestonePreferredDeviceApi
     *
     * @param deviceType Get a device list according to [deviceType].
     * @return `ApiResult<List<PreferredDevice>, CommonCode>` Result class containing result code and preferred device list
     */
    public fun getPreferredDevices(
        deviceType: DeviceType
    ): ApiResult<List<PreferredDevice>, CommonCode> {
        return try {
            // This is the same wrapper as getPreferredDevices(), with deviceType passed through.
            // The module's call resolves through the run receiver in the same way.
            preferredDeviceModule?.run {
                // Name of the calling API method, taken from the stack trace
                val calledMethod =
                    Thread.currentThread().stackTrace.map { it.toString() }
                        .firstOrNull { Pattern.compile("""\.Runestone.+Api\.""").matcher(it).find() }
                        ?.let {
                            Regex("""\.Runestone.+Api\.([^kt].+)""").find(it)?.groupValues?.get(1)
                        }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${javaClass.kotlin.simpleName} -> $calledMethod")
                getPreferredDevices(deviceType)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }
    
    /**
     * Preferred device results can be obtained not only for the 'current' moment, but for 'all' situations.
     *
     * ###### For use
     * ============= com.samsung.android.rubin.sdk.module.inferenceengine.preferred.RunestonePreferredDeviceApi
     *
     * @return `ApiResult<List<PreferredDevice>, CommonCode>` Result class containing preferred device list for all situation
     */
    public fun getPreferredDevicesForAllConditions(): ApiResult<List<PreferredDevice>, CommonCode> {
        return try {
            // This is the same wrapper, forwarding to the module's
            // getPreferredDevicesForAllConditions(). It falls back to
            // resultNotSupportedRunestoneVersion when no module was built.
            preferredDeviceModule?.run {
                // Name of the calling API method, taken from the stack trace
                val calledMethod =
                    Thread.currentThread().stackTrace.map { it.toString() }
                        .firstOrNull { Pattern.compile("""\.Runestone.+Api\.""").matcher(it).find() }
                        ?.let {
                            Regex("""\.Runestone.+Api\.([^kt].+)""").find(it)?.groupValues?.get(1)
                        }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${javaClass.kotlin.simpleName} -> $calledMethod")
                getPreferredDevicesForAllConditions()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }
    
    /**
     * Gets the preferred device list for the given time.
     *
     * ###### For use
     * ============= com.samsung.android.rubin.sdk.module.inferenceengine.preferred.RunestonePreferredDeviceApi
     *
     * @param timestamp Time for which the preferred device list is requested.
     * @return `ApiResult<List<PreferredDevice>, CommonCode>` Result class containing preferred device list
     */
    public fun getPreferredDevicesForTimeRange(timestamp: Long):  ApiResult<List<PreferredDevice>, CommonCode> {
        return try {
            // This is the same wrapper. The timestamp is handed to the module unchanged, with no
            // range check here.
            preferredDeviceModule?.run {
                // Name of the calling API method, taken from the stack trace
                val calledMethod =
                    Thread.currentThread().stackTrace.map { it.toString() }
                        .firstOrNull { Pattern.compile("""\.Runestone.+Api\.""").matcher(it).find() }
                        ?.let {
                            Regex("""\.Runestone.+Api\.([^kt].+)""").find(it)?.groupValues?.get(1)
                        }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${javaClass.kotlin.simpleName} -> $calledMethod")
                getPreferredDevicesForTimeRange(timestamp)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }
    
    /**
     * Gets the preferred device list for the given TPO context.
     *
     * ###### For use
     * ============= com.samsung.android.rubin.sdk.module.inferenceengine.preferred.RunestonePreferredDeviceApi
     *
     * @param tpoContext Get the preferred device list by [tpoContext].
     * @return `ApiResult<List<PreferredDevice>, CommonCode>` Result class containing preferred device list
     */
    public fun getPreferredDevicesForTpoContext(tpoContext: TpoContext):  ApiResult<List<PreferredDevice>, CommonCode> {
        return try {
            // This is the same wrapper. The tpoContext is handed to the module unchanged.
            preferredDeviceModule?.run {
                // Name of the calling API method, taken from the stack trace
                val calledMethod =
                    Thread.currentThread().stackTrace.map { it.toString() }
                        .firstOrNull { Pattern.compile("""\.Runestone.+Api\.""").matcher(it).find() }
                        ?.let {
                            Regex("""\.Runestone.+Api\.([^kt].+)""").find(it)?.groupValues?.get(1)
                        }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${javaClass.kotlin.simpleName} -> $calledMethod")
                getPreferredDevicesForTpoContext(tpoContext)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }
    
    /**
     * Register a listener to receive updates about preferred device list.
     *
     * ###### For use
     * ============= com.samsung.android.rubin.sdk.module.inferenceengine.preferred.RunestonePreferredDeviceApi
     *
     * @param onReceivedListener Listener called when an update is received.
     * @return `ApiResult<BroadcastReceiver, CommonCode>` Result class containing [BroadcastReceiver] for listener.
     */
    public fun registerPreferredDevicesReceiver(onReceivedListener: OnRunestoneEventReceiver)
    :  ApiResult<BroadcastReceiver, CommonCode> {
        return try {
            preferredDeviceModule?.run {
                // Name of the calling API method, taken from the stack trace
                val calledMethod =
                    Thread.currentThread().stackTrace.map { it.toString() }
                        .firstOrNull { Pattern.compile("""\.Runestone.+Api\.""").matcher(it).find() }
                        ?.let {
                            Regex("""\.Runestone.+Api\.([^kt].+)""").find(it)?.groupValues?.get(1)
                        }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${javaClass.kotlin.simpleName} -> $calledMethod")
                // The listener is passed as a reference to its onReceived function, and the
                // module's result, holding the BroadcastReceiver, is returned as is. With no
                // module, no receiver is created and resultNotSupportedRunestoneVersion is
                // returned.
                registerListener(onReceivedListener::onReceived)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }
}
