/*
 * Gives callers a way to read the Runestone state, operation mode and availability, and to add or
 * remove state listeners. The constructor stores the application context in the service locator.
 * On first use, a lazy property reads that context to get the installed Runestone version. It then
 * picks the newest module class whose version is not above it. Each state query forwards to the
 * chosen module, logs which module and method ran, and turns a missing module or any thrown
 * exception into an error result. Listener calls forward to the chosen observer or return a
 * not-supported error.
 */
package com.samsung.android.rubin.sdk.module.state

import com.samsung.android.rubin.sdk.common.RunestoneLogger
import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.UNKNOWN_VERSION
import com.samsung.android.rubin.sdk.common.getRunestoneVersion
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.result.notSupportedError
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.i
import com.samsung.android.rubin.sdk.module.fence.AppVersionProvider
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.state.model.RunestoneOperationMode
import com.samsung.android.rubin.sdk.module.state.model.RunestoneState
import com.samsung.android.rubin.sdk.module.state.observer.StateListener
import com.samsung.android.rubin.sdk.module.state.observer.StateObserver
import com.samsung.android.rubin.sdk.module.state.observer.stateObserverModules
import com.samsung.android.rubin.sdk.module.state.provider.RunestoneStateModule
import com.samsung.android.rubin.sdk.module.state.provider.runestoneStateModules

/**
 * Api for Generic Api , Runestone state and state observer
 * @property modules List of modules which are available
 */
internal class RunestoneStateApi(
    ctx: Context
): SupportedModule {

    /**
     * Runs before any lazy property can be read, so the later Context lookup finds an entry.
     */
    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * Built once, but the returned function reads the service locator map on each call; a failed
     * lookup or cast is rethrown as NotRegisteredException.
     */
    private val injectCtx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val provider: () -> Context = {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
        provider
    }

    // Newest module class whose version does not exceed the installed version
    private val stateObserver: StateObserver? by lazy {
        val candidates = stateObserverModules
        // Classes with no readable version get UNKNOWN_VERSION. For example, with candidates at
        // 1.0, 2.0 and 3.0 and an installed 2.5, only 1.0 and 2.0 pass the filter and 2.0 is
        // built. The first constructor is called with no arguments, and null is kept if nothing
        // passes or the cast fails.
        val currentVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectCtx()))
        candidates
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= currentVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? StateObserver
    }

    // Newest module class whose version does not exceed the installed version
    private val runestoneStateModule: RunestoneStateModule? by lazy {
        val candidates = runestoneStateModules
        // Uses the same choice rule as stateObserver, applied to runestoneStateModules.
        val currentVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectCtx()))
        candidates
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= currentVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? RunestoneStateModule
    }

    /**
     * @exclude
     */
    override val modules: List<Any?> by lazy {
        // Reading this list forces both lazy selections to run, and either entry may be null.
        listOf(stateObserver, runestoneStateModule)
    }

    /**
     * Get Runestone state.
     * @return RunestoneState
     */
    fun getRunestoneState(): ApiResult<RunestoneState, CommonCode> {
        // The module is read before the try, so an exception thrown while selecting it reaches the
        // caller instead of being mapped to an error code.
        val module = runestoneStateModule
        return try {
            // A null module means no class fits the installed version, which gives
            // resultNotSupportedRunestoneVersion.
            module?.let { stateModule ->
                // Name of the called Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                // The caller is found by matching the first stack frame of a Runestone...Api
                // class. The greedy match with [^kt] skips the ".kt" file name. For example,
                // "x.RunestoneStateApi.getRunestoneState(RunestoneStateApi.kt:101)" yields
                // "getRunestoneState(RunestoneStateApi.kt:101)".
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${stateModule::class.simpleName} -> $caller")
                stateModule.getRunestoneState()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            // A SecurityException raised by the module becomes resultNotAllowedPackage.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (r: ApiResultNotAvailableException) {
            // The message is logged, and the caller gets only a generic code.
            GeneralPreferenceResultCode.logger.e("${r.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            // Any other exception is logged with its full stack trace and reported as
            // resultNotDefinedError.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Get runestone operational mode
     * @return RunestoneOperationMode
     */
    fun getRunestoneOperationMode(): ApiResult<RunestoneOperationMode, CommonCode> {
        // Follows the same selection, logging and error mapping as getRunestoneState, but asks the
        // module for the operation mode.
        val module = runestoneStateModule
        return try {
            module?.let { stateModule ->
                // Name of the called Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${stateModule::class.simpleName} -> $caller")
                stateModule.getRunestoneOperationMode()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        }  catch (r: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${r.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Check if Runestone is available
     * @return true if Runestone is available, otherwise false
     */
    fun isRunestoneAvailable(): ApiResult<Boolean, CommonCode> {
        // Follows the same pattern as getRunestoneState. Availability is only reported when a
        // suitable module exists; otherwise the result is an error, not false.
        val module = runestoneStateModule
        return try {
            module?.let { stateModule ->
                // Name of the called Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${stateModule::class.simpleName} -> $caller")
                stateModule.isRunestoneAvailable()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (r: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${r.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Register ics observer
     * @param listener
     */
    fun registerIcsObserver(listener: StateListener): ApiResult<Unit, CommonCode> {
        // Has no try block, so exceptions from observer selection or registration reach the
        // caller; a null observer yields notSupportedError.
        return stateObserver
            ?.registerListener(listener)
            ?: notSupportedError(CommonCode)
    }

    /**
     * Unregister ics observer
     * @param listener
     */
    fun unregisterIcsObserver(listener: StateListener): ApiResult<Unit, CommonCode> {
        // Uses the same observer instance as registration, so a listener is removed from the
        // object that received it.
        return stateObserver
            ?.unregisterListener(listener)
            ?: notSupportedError(CommonCode)
    }
}
