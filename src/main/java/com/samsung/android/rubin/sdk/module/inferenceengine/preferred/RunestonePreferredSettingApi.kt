/*
 * Gives callers a preferred-setting API that picks a module implementation matching the installed
 * Runestone version and turns every failure into an ApiResult error code. The constructor stores
 * the application context in the shared RunestoneSdkSL.moduleMap. The module property then reads
 * that context back to find the installed version and creates the matching module once. Each
 * public method checks that a module exists, logs which API method called it, hands the call to
 * the module and maps exceptions to CommonCode errors. Kotlin runs initializers in declaration
 * order, so the init block and the injectContext delegate must stay above preferredSettingModule.
 */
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
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredSetting
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.setting.PreferredSettingModule
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.setting.preferredSettingModules

/**
 * Exposes the single selected module through SupportedModule.modules; every public method shares
 * the same null-module fallback and exception mapping.
 */
class RunestonePreferredSettingApi(ctx: Context) : SupportedModule {

    init {
        // Keyed by the Context class in a shared map, so a later instance overwrites the entry.
        // This must run before preferredSettingModule is initialized, because that initializer
        // reads the entry back through injectContext.
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy value is a lambda, not a Context, so each call reads the map again and sees
     * whatever context is stored at that moment.
     */
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // Any failure in the lookup or cast is reported as NotRegisteredException; an
                // exception without a message gives an empty message.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    // Instantiates the newest module class whose version is not above the installed Runestone version
    private val preferredSettingModule: PreferredSettingModule? = run {
        // Worked example: installed version 3.0 and module classes declared at 2.0, 2.5 and 3.1
        // leave 2.0 and 2.5 after filtering, so the 2.5 class is built. If no class qualifies, the
        // result is null and every API method returns resultNotSupportedRunestoneVersion.
        val moduleClasses = preferredSettingModules
        // Nothing catches an exception here, so a missing registration or a version lookup failure
        // escapes the constructor.
        val currentVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // Classes that declare no version are compared as UNKNOWN_VERSION. The first constructor
        // is called with no arguments, and the safe cast yields null if the instance is not a
        // PreferredSettingModule.
        moduleClasses
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= currentVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? PreferredSettingModule
    }

    /**
     * The list holds one entry, which is null when no module class matched the installed version.
     */
    override val modules: List<Any?> by lazy { listOf(preferredSettingModule) }

    /**
     * Forwards the listener's onReceived as a function reference and returns the BroadcastReceiver
     * that the module produces inside its ApiResult.
     */
    fun registerPreferredSettingListener(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {
        try {
            // A null module skips the whole block, so result stays null and the
            // version-unsupported error below is returned.
            val result = preferredSettingModule?.let { module ->
                // Name of the calling Runestone*Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { Regex("\\.Runestone.+Api\\.").containsMatchIn(it) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                // Trace: a frame such as
                // ".RunestonePreferredSettingApi.getPreferredSetting(RunestonePreferredSettingApi.kt:92)"
                // first lets the greedy ".+" reach the "Api." before "kt". The "[^kt]" forces it
                // back to the earlier "Api.", so the capture starts at the method name. When no
                // frame matches, caller logs as null.
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.registerListener(onReceivedListener::onReceived)
            }

            // A non-null result from the module is returned unchanged, whether the module reported
            // success or its own error.
            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            // The specific handlers must stay above the general Exception handler, or they would
            // never run.
            return ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            // The exception message is logged but the caller only receives the generic
            // resultNotDefinedError.
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            // Any other exception is logged with its full stack trace instead of being thrown to
            // the caller.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Takes no filter and returns the module's list as it is; it uses the same fallback and error
     * mapping as the listener registration.
     */
    fun getPreferredSetting(): ApiResult<List<PreferredSetting>, CommonCode> {
        try {
            val result = preferredSettingModule?.let { module ->
                // Name of the calling Runestone*Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { Regex("\\.Runestone.+Api\\.").containsMatchIn(it) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                // The result is the module's ApiResult, so an empty list arrives as a success, not
                // as an error.
                module.getPreferredSetting()
            }

            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            return ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Overload keyed by setting id; the id is passed through to the module unchanged, with no
     * range check here.
     */
    fun getPreferredSetting(settingId: Long): ApiResult<List<PreferredSetting>, CommonCode> {
        try {
            val result = preferredSettingModule?.let { module ->
                // Name of the calling Runestone*Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { Regex("\\.Runestone.+Api\\.").containsMatchIn(it) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                // Any meaning of a zero or negative id, or one that matches nothing, is left
                // entirely to the module.
                module.getPreferredSetting(settingId)
            }

            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            return ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * Asks the module for settings across all conditions; nothing is filtered or merged in this
     * class.
     */
    fun getPreferredSettingForAllConditions(): ApiResult<List<PreferredSetting>, CommonCode> {
        try {
            val result = preferredSettingModule?.let { module ->
                // Name of the calling Runestone*Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { Regex("\\.Runestone.+Api\\.").containsMatchIn(it) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                // Any SecurityException thrown by the module here becomes resultNotAllowedPackage
                // below.
                module.getPreferredSettingForAllConditions()
            }

            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            return ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * The timestamp goes to the module unchanged; its unit and range are not checked in this
     * class.
     */
    fun getPreferredSettingForTimeRange(timestamp: Long): ApiResult<List<PreferredSetting>, CommonCode> {
        try {
            val result = preferredSettingModule?.let { module ->
                // Name of the calling Runestone*Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { Regex("\\.Runestone.+Api\\.").containsMatchIn(it) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                // A module call that throws ApiResultNotAvailableException yields
                // resultNotDefinedError, the same code as an unexpected exception.
                module.getPreferredSettingForTimeRange(timestamp)
            }

            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            return ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }

    /**
     * The TpoContext is passed through as given; this method neither checks nor copies it.
     */
    fun getPreferredSettingForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredSetting>, CommonCode> {
        try {
            val result = preferredSettingModule?.let { module ->
                // Name of the calling Runestone*Api method, taken from the stack trace
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { Regex("\\.Runestone.+Api\\.").containsMatchIn(it) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                // Delegation happens inside let, so a module call that returned null would also
                // fall through to the version-unsupported error.
                module.getPreferredSettingForTpoContext(tpoContext)
            }

            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            return ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            // Every path of every public method ends in a return, so callers never see an
            // exception from these methods.
            return ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
    }
}
