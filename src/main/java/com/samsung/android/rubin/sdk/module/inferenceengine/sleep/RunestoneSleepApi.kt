/*
 * Exposes sleep-time, wake-time and sleep-pattern queries and event registrations by picking,
 * during construction, one implementation of each module type that fits the installed engine
 * version. The constructor first stores the application context in the shared RunestoneSdkSL map.
 * The three module properties then read it back through injectContext to learn the installed
 * version and instantiate the newest compatible candidate. Each public method logs which API was
 * called and delegates to one of those modules. It turns a missing module or a thrown exception
 * into an ApiResult error code.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep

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
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepPattern
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepTime
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.SleepTimeStats
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model.WakeTime
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeppattern.SleepPatternModule
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeppattern.sleepPatternModules
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeptime.SleepTimeModule
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeptime.sleepTimeModules
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.waketime.WakeTimeModule
import com.samsung.android.rubin.sdk.module.inferenceengine.sleep.waketime.wakeTimeModules

/**
 * Module selection runs eagerly in property initializers, so any exception thrown while choosing
 * or instantiating a module escapes the constructor instead of becoming an ApiResult error.
 */
class RunestoneSleepApi(ctx: Context) : SupportedModule {

    /**
     * This block must stay above the module properties: Kotlin runs initializers in declaration
     * order, and each module property calls injectContext, which reads this map entry. The map is
     * shared, so a later construction replaces the stored context.
     */
    init {
        // Register the application context so that it can be injected
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy delegate only caches the lambda, so each injectContext() call reads the map again.
     * If the entry is absent or not a Context, the cast throws, and that error is rethrown as
     * NotRegisteredException carrying the original message when there is one.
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
     * Each candidate class is paired with its declared version, and classes without one are
     * compared as UNKNOWN_VERSION. Candidates newer than the installed version are dropped, and
     * the highest remaining one is built through its first constructor with no arguments. Under
     * AppVersion's ordering, candidates at 1.0, 2.0 and 3.0 against an installed 2.5 leave 2.0.
     * The result is null when nothing qualifies or the instance is not a SleepTimeModule.
     */
    private val sleepTimeModule = run {
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        sleepTimeModules.map {
            RunestoneModule(
                it,
                it.getRunestoneVersion() ?: UNKNOWN_VERSION
            )
        }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? SleepTimeModule
    }

    /**
     * Same selection as sleepTimeModule, run over wakeTimeModules and cast to WakeTimeModule; null
     * means no compatible candidate exists.
     */
    private val wakeTimeModule = run {
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        wakeTimeModules.map {
            RunestoneModule(
                it,
                it.getRunestoneVersion() ?: UNKNOWN_VERSION
            )
        }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? WakeTimeModule
    }

    /**
     * Same selection again for sleep patterns; this single instance serves both getSleepTimeStats
     * and getSleepPatterns.
     */
    private val sleepPatternModule = run {
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        sleepPatternModules.map {
            RunestoneModule(
                it,
                it.getRunestoneVersion() ?: UNKNOWN_VERSION
            )
        }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? SleepPatternModule
    }

    /**
     * Entries keep this fixed order and may be null when no compatible implementation was found
     * for that module type.
     */
    override val modules: List<Any?> by lazy {
        listOf(
            sleepTimeModule,
            wakeTimeModule,
            sleepPatternModule,
        )
    }

    /**
     * Registers the listener with the selected sleep-time module and returns that module's
     * BroadcastReceiver result. Every public method below shares this error mapping: a null module
     * gives resultNotSupportedRunestoneVersion, SecurityException gives resultNotAllowedPackage,
     * and any other exception gives resultNotDefinedError.
     */
    fun registerSleepTimeReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {
        return try {
            sleepTimeModule?.let { module ->
                // Name of the called API method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                // The first regex finds the first stack frame naming a Runestone…Api class. The
                // second captures what follows "Api." only when it does not start with k or t,
                // which skips the ".kt" file name. For a frame such as
                // com.x.RunestoneSleepApi.getSleepTimes(RunestoneSleepApi.kt:n), the greedy match
                // backs off from "Api.kt" and captures "getSleepTimes(RunestoneSleepApi.kt:n)".
                // The caller is null when no frame matches. If the logger lookup throws, the
                // generic branch turns it into resultNotDefinedError.
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                // The callback only triggers onReceived and passes nothing on to it.
                module.registerListener {
                    onReceivedListener.onReceived()
                }
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            // SecurityException is caught before the generic Exception branch, so permission
            // denials get their own code and are not logged.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            // The exception message is placed before the fixed text; a null message is printed as
            // "null".
            GeneralPreferenceResultCode.logger.e(e.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            // Logs the full stack trace so the cause is kept even though the caller only sees
            // resultNotDefinedError.
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Mirrors registerSleepTimeReceiver against the wake-time module. A null wakeTimeModule yields
     * resultNotSupportedRunestoneVersion even when sleep-time support exists.
     */
    fun registerWakeTimeReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {
        return try {
            wakeTimeModule?.let { module ->
                // Name of the called API method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.registerListener {
                    onReceivedListener.onReceived()
                }
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(e.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Served by the sleep-pattern module rather than the sleep-time one, so its availability
     * follows sleepPatternModule.
     */
    fun getSleepTimeStats(): ApiResult<List<SleepTimeStats>, CommonCode> {
        return try {
            sleepPatternModule?.let { module ->
                // Name of the called API method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                // The module's ApiResult is returned as is; only thrown exceptions are remapped
                // here.
                module.getSleepTimeStats()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(e.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Shares sleepPatternModule with getSleepTimeStats, so when that module is null both report
     * resultNotSupportedRunestoneVersion.
     */
    fun getSleepPatterns(): ApiResult<List<SleepPattern>, CommonCode> {
        return try {
            sleepPatternModule?.let { module ->
                // Name of the called API method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.getSleepPatterns()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(e.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Uses the same sleepTimeModule instance as registerSleepTimeReceiver and returns its result
     * unchanged.
     */
    fun getSleepTimes(): ApiResult<List<SleepTime>, CommonCode> {
        return try {
            sleepTimeModule?.let { module ->
                // Name of the called API method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.getSleepTimes()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(e.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Uses wakeTimeModule, shared with registerWakeTimeReceiver; the module's result passes
     * through unchanged, and exceptions are mapped as in the other methods.
     */
    fun getWakeTimes(): ApiResult<List<WakeTime>, CommonCode> {
        return try {
            wakeTimeModule?.let { module ->
                // Name of the called API method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.getWakeTimes()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(e.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }
}
