/*
 * Exposes preferred-value queries and listener registration on top of whichever
 * PreferredValuesModule implementation the installed Runestone version allows. Construction stores
 * the application Context in RunestoneSdkSL.moduleMap. It then reads that Context straight back to
 * get the installed Runestone version name, and reflectively builds one module from
 * preferredValuesModules; that instance stays fixed for the object's lifetime. Every public method
 * takes the same path: log the calling method name, delegate to the module, and turn a missing
 * module or a thrown Exception into an ApiResult.ERROR carrying a CommonCode. The moduleMap entry
 * is shared through RunestoneSdkSL, so each new instance overwrites the entry left by the previous
 * one.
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
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredValue
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.values.PreferredValuesModule
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.values.preferredValuesModules

class RunestonePreferredValuesApi (ctx: Context) : SupportedModule {
    /**
     * This block must stay above preferredValuesModule. Kotlin runs init blocks and property
     * initializers in declaration order, and the module lookup reads this entry during
     * construction.
     */
    init {
        // Stores the application context rather than ctx itself, keyed by the Context class.
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * Built once under a lock. The function it yields reads moduleMap on every call instead of
     * capturing a Context, so it always sees the map's current entry.
     */
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val getContext: () -> Context = {
            try {
                // A missing (null) or non-Context entry makes this cast throw.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // Any such failure reaches callers only as NotRegisteredException.
                throw NotRegisteredException(e.message ?: "")
            }
        }
        getContext
    }

    // Newest module whose required Runestone version is not above the installed one
    private val preferredValuesModule: PreferredValuesModule? = run {
        // Runs inside the constructor. An exception from the Context lookup, the version lookup or
        // the reflective construction escapes the constructor, because the API methods' catch
        // blocks never cover it.
        val runestoneVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // Classes with no declared Runestone version get UNKNOWN_VERSION and are filtered like any
        // other. With candidates A and B where A <= installed < B, only A passes and is built.
        // newInstance() is called with no arguments, so the first constructor must take none. An
        // empty candidate list, or a class that is not a PreferredValuesModule, leaves this null
        // through ?. and as?.
        preferredValuesModules
            .map { clazz -> RunestoneModule(clazz, clazz.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { module -> module.version <= runestoneVersion }
            .maxByOrNull { module -> module.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? PreferredValuesModule
    }

    /**
     * Always holds exactly one element, which is null when no compatible module was found.
     */
    override val modules: List<Any?> by lazy {
        listOf(preferredValuesModule)
    }

    /**
     * On success, returns the module's ApiResult unchanged.
     */
    fun getPreferredValues(): ApiResult<List<PreferredValue>, CommonCode> {
        // Only the catch branches assign this value. The success and missing-module paths leave
        // through the return inside try.
        val preferredValues: ApiResult<List<PreferredValue>, CommonCode> = try {
            // also is inline, so the stack trace read below starts in this method. The first frame
            // whose text contains ".Runestone…Api." is therefore this method's own frame.
            val result = preferredValuesModule?.also {
                // Name of the calling API method, taken from the first Runestone*Api stack frame
                val apiName = Thread.currentThread().stackTrace
                    .map { element -> element.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                // In the second regex, [^kt] rejects the "Api.kt" that comes from the frame's file
                // name. Greedy .+ tries that later occurrence first, fails on 'k', and backtracks
                // to the "Api." before the method name. apiName then holds the method name
                // followed by the frame's parenthesised file and position. When no frame matches,
                // apiName is null and the template prints "null".
                GeneralPreferenceResultCode.logger.i(
                    "[1.3.3]Called module : ${
                        it::class.simpleName
                    } -> $apiName"
                )
            }?.getPreferredValues()
            // A null result means construction chose no module. Whatever the module returns, error
            // results included, is passed through as is.
            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (se: SecurityException) {
            // SecurityException maps to resultNotAllowedPackage without logging. The specific
            // catches sit before the general Exception branch so they are matched first.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (ane: ApiResultNotAvailableException) {
            // The exception message is prefixed to the logged text with no separator.
            GeneralPreferenceResultCode.logger.e("${ane.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (ex: Exception) {
            // Catches anything else thrown in the try, including failures while parsing the stack
            // trace or logging, and logs the full trace. Throwables that are not Exceptions still
            // propagate.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
        // Reached only after a catch branch has produced an error result.
        return preferredValues
    }

    /**
     * Same flow as the no-argument overload. valuesId is forwarded to the module unchanged, with
     * no check at this layer.
     */
    fun getPreferredValues(valuesId: Long): ApiResult<List<PreferredValue>, CommonCode> {
        val preferredValues: ApiResult<List<PreferredValue>, CommonCode> = try {
            val result = preferredValuesModule?.also {
                // Name of the calling API method, taken from the first Runestone*Api stack frame
                val apiName = Thread.currentThread().stackTrace
                    .map { element -> element.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i(
                    "[1.3.3]Called module : ${
                        it::class.simpleName
                    } -> $apiName"
                )
            }?.getPreferredValues(valuesId)
            // An unsupported Runestone version is reported here before valuesId is ever looked at.
            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (ane: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${ane.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (ex: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
        return preferredValues
    }

    /**
     * Delegates to the module's method of the same name with the same logging and error mapping.
     */
    fun getPreferredValuesForAllConditions(): ApiResult<List<PreferredValue>, CommonCode> {
        val preferredValues: ApiResult<List<PreferredValue>, CommonCode> = try {
            val result = preferredValuesModule?.also {
                // Name of the calling API method, taken from the first Runestone*Api stack frame
                val apiName = Thread.currentThread().stackTrace
                    .map { element -> element.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i(
                    "[1.3.3]Called module : ${
                        it::class.simpleName
                    } -> $apiName"
                )
            }?.getPreferredValuesForAllConditions()
            // Without a module the result is resultNotSupportedRunestoneVersion, never an empty
            // list.
            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (ane: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${ane.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (ex: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
        return preferredValues
    }

    /**
     * timestamp is forwarded as is. This layer does no range or sign check, so the module decides
     * how out-of-range values are treated.
     */
    fun getPreferredValuesForTimeRange(timestamp: Long): ApiResult<List<PreferredValue>, CommonCode> {
        val preferredValues: ApiResult<List<PreferredValue>, CommonCode> = try {
            val result = preferredValuesModule?.also {
                // Name of the calling API method, taken from the first Runestone*Api stack frame
                val apiName = Thread.currentThread().stackTrace
                    .map { element -> element.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i(
                    "[1.3.3]Called module : ${
                        it::class.simpleName
                    } -> $apiName"
                )
            }?.getPreferredValuesForTimeRange(timestamp)
            // The module's own errors for a bad timestamp come back unchanged through this return.
            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (ane: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${ane.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (ex: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
        return preferredValues
    }

    /**
     * tpoContext is passed straight to the module. Its contents are neither read nor validated
     * here.
     */
    fun getPreferredValuesForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredValue>, CommonCode> {
        val preferredValues: ApiResult<List<PreferredValue>, CommonCode> = try {
            val result = preferredValuesModule?.also {
                // Name of the calling API method, taken from the first Runestone*Api stack frame
                val apiName = Thread.currentThread().stackTrace
                    .map { element -> element.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i(
                    "[1.3.3]Called module : ${
                        it::class.simpleName
                    } -> $apiName"
                )
            }?.getPreferredValuesForTpoContext(tpoContext)
            // Same fallback as the other queries when construction chose no module.
            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (se: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (ane: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${ane.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (ex: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
        return preferredValues
    }

    /**
     * Unlike the query methods, success yields the BroadcastReceiver the module returns. The
     * listener is handed over as a bound reference to its onReceived, so callbacks run on the
     * given listener object.
     */
    fun registerPreferredValuesListener(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {
        val preferredValues: ApiResult<BroadcastReceiver, CommonCode> = try {
            // The frame found for apiName here is registerPreferredValuesListener.
            val result = preferredValuesModule?.also {
                // Name of the calling API method, taken from the first Runestone*Api stack frame
                val apiName = Thread.currentThread().stackTrace
                    .map { element -> element.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i(
                    "[1.3.3]Called module : ${
                        it::class.simpleName
                    } -> $apiName"
                )
            }?.registerListener(onReceivedListener::onReceived)
            // With no module, no receiver is created and the caller gets
            // resultNotSupportedRunestoneVersion.
            return result ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (se: SecurityException) {
            // A SecurityException raised while the module registers maps to
            // resultNotAllowedPackage, as it does for the queries.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (ane: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${ane.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (ex: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }
        // Reached only through a catch branch, so it always holds an error here.
        return preferredValues
    }
}
