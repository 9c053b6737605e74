/*
 * Exposes Runestone refreshing events to callers by forwarding each request to one
 * RefreshingEventModule chosen at construction. The constructor stores the application context in
 * the RunestoneSdkSL module map, reads the installed Runestone version through it, and
 * instantiates the newest candidate from refreshingEventModules whose declared version does not
 * exceed that version. Each event method then logs which module and API method served the call and
 * forwards to that module. A missing module or a thrown exception becomes an ApiResult.ERROR
 * carrying a CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.refreshing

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
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.event.RefreshingEventModule
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.event.refreshingEventModules
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.RefreshingCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.RefreshingEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model.SpecificRefreshingEvent

/**
 * This api provide abstraction layer of refreshing event extracted from the Runestone.
 */
class RunestoneRefreshingEventApi(ctx: Context) : SupportedModule {

    /**
     * This block must stay above the property initializers. Kotlin runs init blocks and
     * initializers in source order, so refreshingEventModule can read the context only because
     * this map entry already exists.
     */
    init {
        // Registers the application context so that it can be injected below.
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy holds a function rather than a Context, so each call of injectContext() reads the
     * map entry again; the synchronized lazy only guards creating the lambda.
     */
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // A missing entry makes the cast to a non-null Context fail, which is rethrown as
                // NotRegisteredException with that failure's message, or an empty one when it has
                // none.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    // Picks the newest module that the installed Runestone version supports.
    private val refreshingEventModule: RefreshingEventModule? = run {
        // Each candidate class is paired with its declared Runestone version, or UNKNOWN_VERSION
        // when it declares none. Candidates newer than the installed version are dropped, the
        // highest remaining one wins, and its first constructor is called with no arguments. For
        // example, with candidates at versions A < B and the installed version between them, only
        // A survives. The result is null when no candidate qualifies or the instance is not a
        // RefreshingEventModule. This runs once, and exceptions from it propagate out of the
        // constructor.
        val moduleClasses = refreshingEventModules
        val runestoneVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        moduleClasses
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= runestoneVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? RefreshingEventModule
    }

    /**
     * Holds the chosen module, possibly null, as the only entry of the list this class exposes
     * through SupportedModule.
     */
    override val modules: List<Any?> by lazy {
        listOf(
            refreshingEventModule
        )
    }

    /**
     * See [SupportedModule.isFullySupported].
     */
    override fun isFullySupported(): Boolean {
        // Uses the SupportedModule default unchanged, as does isPartiallySupported below.
        return super.isFullySupported()
    }

    /**
     * See [SupportedModule.isPartiallySupported].
     */
    override fun isPartiallySupported(): Boolean {
        return super.isPartiallySupported()
    }

    // Inline so that the calling API method stays the nearest Runestone API frame on the stack.
    private inline fun logCalledModule(module: RefreshingEventModule) {
        // Name of the calling API method, taken from the stack trace.
        val apiName = Thread.currentThread().stackTrace
            .map { it.toString() }
            .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
            ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
        // In the second regex, [^kt] rejects the character after "Api.", which skips the file-name
        // occurrence. For a frame like
        // ...RunestoneRefreshingEventApi.getRefreshingEvents(RunestoneRefreshingEventApi.kt:N),
        // greedy matching first lands on "Api.kt", backtracks, and captures
        // "getRefreshingEvents(RunestoneRefreshingEventApi.kt:N)". When no frame matches, apiName
        // is null and the log shows "null".
        RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${module::class.simpleName} -> $apiName")
    }

    /**
     * Register given listener the event that refreshing to refresh.
     * @param onReceivedListener The called event listener as
     * [com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver]
     */
    fun registerRefreshingEventListener(
        onReceivedListener: OnRunestoneEventReceiver
    ): ApiResult<BroadcastReceiver, CommonCode> {
        // A null module means no candidate matched the installed Runestone version, and it maps to
        // resultNotSupportedRunestoneVersion. The catch clauses run from specific to general, so
        // the Exception clause must stay last or it would take the other two cases.
        return try {
            refreshingEventModule?.let {
                logCalledModule(it)
                // The module receives a plain lambda, never the caller's OnRunestoneEventReceiver,
                // and the BroadcastReceiver result comes straight from the module.
                it.registerListener {
                    onReceivedListener.onReceived()
                }
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (se: SecurityException) {
            // Permission failures are reported as resultNotAllowedPackage without any logging.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (aye: ApiResultNotAvailableException) {
            // A null exception message is printed as "null" in front of the fixed text.
            GeneralPreferenceResultCode.logger.e(aye.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            // Any other failure is logged with its full stack trace and reported as
            // resultNotDefinedError, the same code as the case above.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    }

    /**
     * Returns the module's result as is, with the same null-module and exception mapping as
     * registerRefreshingEventListener.
     */
    fun getRefreshingEvents(): ApiResult<List<RefreshingEvent>, CommonCode> {
        return try {
            refreshingEventModule?.let {
                logCalledModule(it)
                it.getRefreshingEvents()
            } ?: ApiResult.ERROR(
                CommonCode.resultNotSupportedRunestoneVersion
            )
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (aye: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(aye.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    }

    /**
     * Passes eventId through unchanged, so any filtering by it happens in the module.
     */
    fun getRefreshingEvents(eventId: Long): ApiResult<List<RefreshingEvent>, CommonCode> {
        return try {
            refreshingEventModule?.let {
                logCalledModule(it)
                it.getRefreshingEvents(eventId)
            } ?: ApiResult.ERROR(
                CommonCode.resultNotSupportedRunestoneVersion
            )
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (aye: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(aye.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    }

    /**
     * Follows the same forwarding pattern, but the module returns SpecificRefreshingEvent lists.
     */
    fun getSpecificRefreshingEvents(): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        return try {
            refreshingEventModule?.let {
                logCalledModule(it)
                it.getSpecificRefreshingEvents()
            } ?: ApiResult.ERROR(
                CommonCode.resultNotSupportedRunestoneVersion
            )
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (aye: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(aye.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    }

    /**
     * eventId is forwarded as given, with no range or sign check here.
     */
    fun getSpecificRefreshingEvents(eventId: Long): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        return try {
            refreshingEventModule?.let {
                logCalledModule(it)
                it.getSpecificRefreshingEvents(eventId)
            } ?: ApiResult.ERROR(
                CommonCode.resultNotSupportedRunestoneVersion
            )
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (aye: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(aye.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    }

    /**
     * category is forwarded as given, and errors map to the same CommonCode values as in the other
     * methods.
     */
    fun getSpecificRefreshingEventsByCategory(category: RefreshingCategory): ApiResult<List<SpecificRefreshingEvent>, CommonCode> {
        return try {
            refreshingEventModule?.let {
                logCalledModule(it)
                it.getSpecificRefreshingEventsByCategory(category)
            } ?: ApiResult.ERROR(
                CommonCode.resultNotSupportedRunestoneVersion
            )
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (aye: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(aye.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

    }

}
