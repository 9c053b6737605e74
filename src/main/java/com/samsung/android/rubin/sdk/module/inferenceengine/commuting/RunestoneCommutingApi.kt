/*
 * Gives access to commuting inference data (commuting events, patterns, time events and time
 * stats) and to receivers for commuting broadcasts, through two modules picked by the installed
 * Runestone version. Building the class first stores the application context in
 * RunestoneSdkSL.moduleMap. The two module properties then read it back through injectContext to
 * get the Runestone version name. Every public method hands one of the two modules to
 * getModuleApi, which logs the caller, runs the call, and turns a missing module or a thrown
 * exception into an ApiResult.ERROR carrying a CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.commuting

import com.samsung.android.rubin.sdk.common.RunestoneLogger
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
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.commutingpattern.CommutingPatternModule
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.commutingpattern.commutingPatternModules
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.commutingtime.CommutingTimeModule
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.commutingtime.commutingTimeModules
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingPattern
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingTimeEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.commuting.model.CommutingTimeStats

class RunestoneCommutingApi(ctx: Context): SupportedModule {

    /**
     * Holds a lambda that looks up the stored Context on every call rather than caching it. A
     * failed lookup or cast is rethrown as NotRegisteredException, keeping the cause's message.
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

    init {
        // This must stay above the module properties, because Kotlin runs initializers in
        // declaration order and their version lookup reads this entry.
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    // Picks the newest module whose version does not exceed the installed Runestone version.
    private val commutingPatternModule: CommutingPatternModule? = run {
        val candidates = commutingPatternModules
        val version = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // Example: candidates at versions 1.0, 2.0 and 3.0 with Runestone at 2.5 give 2.0. The
        // chosen class is built by calling its first declared constructor with no arguments. An
        // empty list, or one where every version is newer, gives null.
        candidates
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= version }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? CommutingPatternModule
    }

    /**
     * Same selection as above, applied to the commuting-time module list.
     */
    private val commutingTimeModule: CommutingTimeModule? = run {
        val candidates = commutingTimeModules
        val version = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        candidates
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= version }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? CommutingTimeModule
    }

    /**
     * Built on first access. An entry is null where no module version qualified.
     */
    override val modules by lazy {
        listOf(
            commutingPatternModule,
            commutingTimeModule
        )
    }

    // Runs the call on the module, logging the calling api method and mapping failures to error codes.
    private inline fun <M : Any, T> getModuleApi(
        module: M?,
        block: (M) -> ApiResult<T, CommonCode>
    ): ApiResult<T, CommonCode> {
        val code = CommonCode
        return try {
            // Resolved inside the try, so a failure to get the logger also ends as
            // resultNotDefinedError.
            val logger = RunestoneSdkSL.get<RunestoneLogger>()
            // A null module means no version fit, and it yields resultNotSupportedRunestoneVersion
            // without calling block.
            module?.let {
                // Because this function is inline, the public API method appears in the stack
                // trace. For a frame like
                // "...commuting.RunestoneCommutingApi.getCommutingEvents(RunestoneCommutingApi.kt:110)",
                // the greedy match first reaches "Api.kt". The [^kt] class rejects that, so it
                // backtracks and captures "getCommutingEvents(RunestoneCommutingApi.kt:110)".
                val calledMethod = Thread.currentThread().stackTrace
                    .map { element -> element.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                logger.i("[1.3.3]Called module : ${it::class.simpleName} -> $calledMethod")
                block(it)
            } ?: ApiResult.ERROR(code.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            // Caught before the general Exception handler, so permission failures keep their own
            // code.
            ApiResult.ERROR(code.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
            // Logged separately from other exceptions but mapped to the same resultNotDefinedError
            // code.
            ApiResult.ERROR(code.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(code.resultNotDefinedError)
        }
    }

    /**
     * Served by the commuting-time module.
     */
    fun getCommutingEvents(): ApiResult<List<CommutingEvent>, CommonCode> =
        getModuleApi(commutingTimeModule) { module: CommutingTimeModule ->
            module.getCommutingEvents()
        }

    /**
     * Served by the commuting-pattern module.
     */
    fun getCommutingPatterns(): ApiResult<List<CommutingPattern>, CommonCode> =
        getModuleApi(commutingPatternModule) { module: CommutingPatternModule ->
            module.getCommutingPatterns()
        }

    fun getCommutingTimeEvents(): ApiResult<List<CommutingTimeEvent>, CommonCode> =
        getModuleApi(commutingTimeModule) { module: CommutingTimeModule ->
            module.getCommutingTimeEvents()
        }

    /**
     * Served by the pattern module, not the time module, despite the time-related result type.
     */
    fun getCommutingTimeStats(): ApiResult<List<CommutingTimeStats>, CommonCode> =
        getModuleApi(commutingPatternModule) { module: CommutingPatternModule ->
            module.getCommutingTimeStats()
        }

    /**
     * The module's listener lambda is adapted to the caller's OnRunestoneEventReceiver. On
     * success, the result holds the BroadcastReceiver the module returns.
     */
    fun registerCommutingEventReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> =
        getModuleApi(commutingTimeModule) { module: CommutingTimeModule ->
            module.registerCommutingEventListener {
                onReceivedListener.onReceived()
            }
        }

    /**
     * Same adaptation as registerCommutingEventReceiver, but for commuting-time events.
     */
    fun registerCommutingTimeEventReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> =
        getModuleApi(commutingTimeModule) { module: CommutingTimeModule ->
            module.registerCommutingTimeEventListener {
                onReceivedListener.onReceived()
            }
        }
}
