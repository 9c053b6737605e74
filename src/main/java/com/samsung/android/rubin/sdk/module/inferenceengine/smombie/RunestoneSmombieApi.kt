/*
 * Exposes Smombie event queries and a receiver registration as ApiResult-returning calls, all
 * served by one module instance picked at construction from the installed Runestone version. The
 * init block stores the application context in RunestoneSdkSL.moduleMap, and the
 * smombieEventModule initializer reads it back through injectContext. Each public method runs
 * inside withModuleCheck, which logs the calling method when a module exists, runs the call and
 * turns thrown exceptions into error results. When no module fits, every method returns
 * resultNotSupportedRunestoneVersion.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.smombie

import com.samsung.android.rubin.sdk.common.RunestoneLogger
import android.content.BroadcastReceiver
import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.UNKNOWN_VERSION
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.getRunestoneVersion
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.i
import com.samsung.android.rubin.sdk.module.fence.AppVersionProvider
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.inferenceengine.smombie.event.SmombieEventModule
import com.samsung.android.rubin.sdk.module.inferenceengine.smombie.event.smombieEventModules
import com.samsung.android.rubin.sdk.module.inferenceengine.smombie.model.SmombieEvent

class RunestoneSmombieApi(ctx: Context) : SupportedModule {

    /**
     * Initializers run in declaration order, so this block must stay above smombieEventModule,
     * whose initializer needs this map entry.
     */
    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy value is a lambda, so every call re-reads the map. A missing entry or one that is
     * not a Context makes the cast throw, and that is rethrown as NotRegisteredException.
     */
    private val injectContext: () -> Context by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            {
                try {
                    RunestoneSdkSL.moduleMap[Context::class.java] as Context
                } catch (exception: Exception) {
                    // Falls back to an empty message when the cause has none.
                    throw NotRegisteredException(exception.message ?: "")
                }
            }
        }
    )

    // Picks the newest module implementation supported by the installed Runestone version
    private val smombieEventModule: SmombieEventModule? = run {
        // Runs during construction, so a NotRegisteredException from injectContext escapes the
        // constructor.
        val candidates = smombieEventModules
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // Example: candidate versions 1.0, 2.0 and 3.0 with 2.5 installed leave 1.0 and 2.0 after
        // the filter, and 2.0 is kept. The result is null if nothing passes, the class has no
        // constructor, or the instance is not a SmombieEventModule. The first constructor is
        // called with no arguments.
        candidates
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? SmombieEventModule
    }

    /**
     * The list can hold a single null entry when no module was selected.
     */
    override val modules: List<Any?> by lazy {
        listOf(smombieEventModule)
    }

    /**
     * This API returns all SmombieEvents.
     */
    fun getAllSmombieEvents(): ApiResult<List<SmombieEvent>, CommonCode> = withModuleCheck {
        // withModuleCheck still runs this block when the module is null, and the elvis branch
        // supplies the error result.
        smombieEventModule?.readAllSmombieEvents() ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * This API returns the last SmombieEvent
     */
    fun getLastSmombieEvent(): ApiResult<SmombieEvent?, CommonCode> = withModuleCheck {
        smombieEventModule?.readLastSmombieEvent() ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * This API returns the last SmombieEvent for TpoContextEvent
     */
    fun getLastSmombieEventForTpoContextEvent(): ApiResult<SmombieEvent?, CommonCode> = withModuleCheck {
        smombieEventModule?.readLastSmombieEventForTpoContextEvent() ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * This API returns the last WalkingEvent for TpoContextEvent
     */
    fun getLastWalkingEventForTpoContextEvent(): ApiResult<SmombieEvent?, CommonCode> = withModuleCheck {
        smombieEventModule?.readLastWalkingEventForTpoContextEvent() ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * This API provides SmombieEvent information specified by Id.
     *
     *  @param id
     *  Id of SmombieEvent to be queried
     *
     */
    fun getSmombieEvent(id: Long): ApiResult<SmombieEvent?, CommonCode> = withModuleCheck {
        smombieEventModule?.readSmombieEvent(id) ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     *  This API provides SmombieEvent information specified by TimeRange.
     */
    fun getSmombieEventListByTime(timeRange: String): ApiResult<List<SmombieEvent>, CommonCode> =
        withModuleCheck {
            smombieEventModule?.readSmombieEventListByTime(timeRange)
                ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        }

    fun registerSmombieEventReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> =
        withModuleCheck {
            // Passes a reference to the listener's onReceived method, not the listener object
            // itself.
            smombieEventModule?.registerListener(onReceivedListener::onReceived)
                ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        }

    // Logs the calling API method and maps thrown exceptions to error results
    private inline fun <T> withModuleCheck(block: () -> ApiResult<T, CommonCode>): ApiResult<T, CommonCode> =
        try {
            val module = smombieEventModule
            if (module != null) {
                // Stack frames print as class.method(File:line). For a frame of
                // getAllSmombieEvents in RunestoneSmombieApi.kt, the greedy match first stops at
                // the "Api." before "kt" and fails on [^kt]. It then backtracks to the class name,
                // so the group starts at "getAllSmombieEvents(". A frame with no match leaves
                // callerName null, which is logged as "null".
                val callerName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : " + module::class.simpleName + " -> " + callerName)
            }
            // The function is inline, so exceptions thrown by block are caught by the handlers
            // below.
            block()
        } catch (exception: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, " + exception.message)
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            // Any other exception is logged with its full stack trace and reported as
            // resultNotDefinedError rather than rethrown.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

}
