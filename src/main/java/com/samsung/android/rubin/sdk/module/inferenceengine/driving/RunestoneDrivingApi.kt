/*
 * Stores the application context in the service locator, then picks and creates one driving-event
 * module that matches the installed Runestone app version. Every public query runs through
 * callModule, which hands the chosen module to a block and turns a missing module or a thrown
 * exception into an ApiResult.ERROR code. The init block must stay above the property
 * initializers, because drivingEventModule reads the context through injectContext while the
 * object is being built.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.driving

import android.content.BroadcastReceiver
import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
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
import com.samsung.android.rubin.sdk.module.inferenceengine.driving.event.DrivingEventModule
import com.samsung.android.rubin.sdk.module.inferenceengine.driving.event.drivingEventModules
import com.samsung.android.rubin.sdk.module.inferenceengine.driving.model.DrivingEvent

class RunestoneDrivingApi(ctx: Context) : SupportedModule {

    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * If the map has no usable Context entry, the cast throws, and that is rethrown as
     * NotRegisteredException with the cause's message, or an empty one.
     */
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RunestoneSdkSL
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (ex: Exception) {
                throw NotRegisteredException(ex.message ?: "")
            }
        }
    }

    // Picks the newest module whose required version the installed Runestone app supports.
    private val drivingEventModule: DrivingEventModule? = run {
        // Example: if the modules need versions 1.0, 2.0 and 3.0 and the installed version is 2.5,
        // the filter keeps 1.0 and 2.0 and 2.0 wins. If nothing passes, or the cast fails, the
        // field is null.
        val currentVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        drivingEventModules
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= currentVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? DrivingEventModule
    }

    /**
     * Exposes the chosen module, which may be null.
     */
    override val modules: List<Any?> by lazy {
        listOf(drivingEventModule)
    }

    fun getDrivingEvents(from: Long): ApiResult<List<DrivingEvent>, CommonCode> {
        return callModule { it.getDrivingEvents(from) }
    }

    fun getDrivingEvents(): ApiResult<List<DrivingEvent>, CommonCode> {
        return callModule { it.getDrivingEvents() }
    }

    fun getLastDrivingEvent(): ApiResult<DrivingEvent?, CommonCode> {
        return callModule { it.getLastDrivingEvent() }
    }

    /**
     * The listener's onReceived is passed as a function reference; on success the result holds the
     * receiver the module returns.
     */
    fun registerDrivingEventReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {
        return callModule { it.registerListener(onReceivedListener::onReceived) }
    }

    private inline fun <T> callModule(
        block: (DrivingEventModule) -> ApiResult<T, CommonCode>?
    ): ApiResult<T, CommonCode> {
        val module = drivingEventModule
        val code = CommonCode
        return try {
            RunestoneSdkSL
            var result: ApiResult<T, CommonCode>? = null
            if (module != null) {
                // Name of the calling API method, taken from the current stack trace.
                val callerName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { Regex("\\.Runestone.+Api\\.").containsMatchIn(it) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                // For a frame such as
                // ...RunestoneDrivingApi.getDrivingEvents(RunestoneDrivingApi.kt...), the greedy
                // match first reaches the "Api." before "kt". [^kt] rejects that, so the match
                // backtracks and captures getDrivingEvents(...). If no frame matches, null is
                // logged.
                GeneralPreferenceResultCode.Companion.logger.i(
                    "[1.3.3]Called module : " + module::class.simpleName + " -> " + callerName
                )
                result = block(module)
            }
            // A null module or a block that yields null is reported as an unsupported Runestone
            // version.
            result ?: ApiResult.ERROR(code.resultNotSupportedRunestoneVersion)
        } catch (ex: SecurityException) {
            // A SecurityException becomes a not-allowed-package code.
            ApiResult.ERROR(code.resultNotAllowedPackage)
        } catch (ex: ApiResultNotAvailableException) {
            // This catch must stay before the general Exception catch, or it would never be
            // reached.
            GeneralPreferenceResultCode.Companion.logger.e("Api result not available, " + ex.message)
            ApiResult.ERROR(code.resultNotDefinedError)
        } catch (ex: Exception) {
            // Any other failure logs the full stack trace and maps to the same undefined-error
            // code.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
            ApiResult.ERROR(code.resultNotDefinedError)
        }
    }
}
