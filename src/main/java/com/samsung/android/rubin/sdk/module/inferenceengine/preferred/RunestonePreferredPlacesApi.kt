/*
 * Serves preferred-place queries and a broadcast-receiver registration through one
 * PreferredPlacesModule, picked once per instance to match the installed Runestone app version.
 * The constructor stores the application context in the service-locator map, and module selection
 * then reads it back through injectContext. Every public method goes through callModule, which
 * logs the calling API name and yields null when no module was picked. Each public method turns
 * that null, a SecurityException, an ApiResultNotAvailableException or any other Exception into an
 * error ApiResult instead of throwing.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred

import android.content.BroadcastReceiver
import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver
import com.samsung.android.rubin.sdk.common.RunestoneLogger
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
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredPlace
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.places.PreferredPlacesModule
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.places.preferredPlacesModules

class RunestonePreferredPlacesApi(
    ctx: Context
) : SupportedModule {
    /**
     * This block must stay above preferredPlacesModule: Kotlin runs init blocks and property
     * initializers in declaration order, and module selection reads the context from this map.
     */
    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy value is a lambda, not a Context, so each injectContext() call reads the map again.
     * A missing entry or a non-Context value makes the cast throw, and that is rethrown as
     * NotRegisteredException, with an empty message when the cause has none.
     */
    private val injectContext: () -> Context by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    // Newest module class whose required version is supported by the installed Runestone app
    private val preferredPlacesModule: PreferredPlacesModule? = run {
        val context = injectContext()
        val args = emptyArray<Any?>()
        val runestoneVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(context))
        // Each candidate class is paired with its required version, or UNKNOWN_VERSION when it
        // declares none. Only those not above the installed version are kept, and the highest one
        // wins. For example, with candidates needing 1.0 and 2.0 and version 1.5 installed, the
        // 1.0 class is picked. Its first constructor is called with no arguments. Having no
        // candidate or failing the cast leaves null.
        preferredPlacesModules
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= runestoneVersion }
            .maxByOrNull { it.version }
            ?.clazz?.constructors?.firstOrNull()
            ?.newInstance(*args) as? PreferredPlacesModule
    }

    /**
     * This is the list exposed through SupportedModule. It always has one entry, which is null
     * when no module was picked.
     */
    override val modules: List<Any?> by lazy {
        listOf(preferredPlacesModule)
    }

    // Logs the calling Runestone*Api method, then runs block on the module; null when no module is available
    private inline fun <T> callModule(block: (PreferredPlacesModule) -> T): T? {
        val module = preferredPlacesModule
        val logger = RunestoneSdkSL.get<RunestoneLogger>()
        // The logger is fetched before this check. A null here is what each public method turns
        // into resultNotSupportedRunestoneVersion.
        if (module == null) return null
        // callModule is inline, so the matching frame is the public method itself. The greedy .+
        // runs up to the last "Api." whose next character is not k or t. For example,
        // "x.RunestonePreferredPlacesApi.getPreferredPlaces(RunestonePreferredPlacesApi.kt:75)"
        // yields "getPreferredPlaces(RunestonePreferredPlacesApi.kt:75)". If no frame matches, the
        // value is null.
        val calledApi = Thread.currentThread().stackTrace
            .map { it.toString() }
            .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
            ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
        // A null calledApi is logged as the text "null".
        logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + calledApi)
        return block(module)
    }

    /**
     * The specific catches come before the Exception catch, which takes everything else. A
     * Throwable that is not an Exception still propagates to the caller.
     */
    fun getPreferredPlaces(): ApiResult<List<PreferredPlace>, CommonCode> =
        try {
            callModule { preferredPlaces -> preferredPlaces.getPreferredPlaces() }
                ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            // The exception message is printed directly before the fixed text, with no separator.
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    /**
     * This method uses the same error mapping as getPreferredPlaces; only the module call differs.
     */
    fun getPreferredPlacesForAllConditions(): ApiResult<List<PreferredPlace>, CommonCode> =
        try {
            callModule { preferredPlaces ->
                preferredPlaces.getPreferredPlacesForAllConditions()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    /**
     * The timestamp is passed through unchanged, and its unit is not checked here.
     */
    fun getPreferredPlacesForTimeRange(timestamp: Long): ApiResult<List<PreferredPlace>, CommonCode> =
        try {
            callModule { preferredPlaces -> preferredPlaces.getPreferredPlacesForTimeRange(timestamp) }
                ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    /**
     * The timestamp goes to the module unchanged, with the same error mapping as the other
     * queries.
     */
    fun getPreferredPlacesForTimeRangeWithWeekType(timestamp: Long): ApiResult<List<PreferredPlace>, CommonCode> =
        try {
            callModule { preferredPlaces ->
                preferredPlaces.getPreferredPlacesForTimeRangeWithWeekType(timestamp)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    /**
     * The bound onReceived reference is handed to the module as the callback. On success, the
     * result carries the BroadcastReceiver that the module returns.
     */
    fun registerPreferredPlacesReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> =
        try {
            callModule { preferredPlaces ->
                preferredPlaces.registerListener(onReceivedListener::onReceived)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
}
