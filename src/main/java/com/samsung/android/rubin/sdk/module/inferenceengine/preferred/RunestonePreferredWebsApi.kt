/*
 * Wraps a reflectively chosen PreferredWebsModule and turns each of its queries and its listener
 * registration into an ApiResult whose failures map to CommonCode errors. Construction first
 * stores the application context in the global RunestoneSdkSL.moduleMap. A second init block then
 * reads that context back to learn the installed Runestone version and builds the newest module
 * class that version allows. Each public method forwards to that single module instance, logs
 * which API method made the call, and turns exceptions into error results. If no module fits,
 * every method returns resultNotSupportedRunestoneVersion without touching the module.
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
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredWeb
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.webs.PreferredWebsModule
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.webs.preferredWebsModules

class RunestonePreferredWebsApi(
    ctx: Context
) : SupportedModule {

    /**
     * Stores the application context, not the one passed in, in the process-wide service-locator
     * map under the Context class key. Kotlin runs property initializers and init blocks in
     * declaration order, so this entry exists before the second init block reads it. A later
     * instance replaces the entry for every reader of the map.
     */
    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy value is a lambda rather than a Context, so each invoke re-reads the map and sees
     * the latest stored entry. A missing entry, or one of another type, makes the cast throw; that
     * is rethrown as NotRegisteredException with the original message, or an empty one when there
     * was none.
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
     * Fixed once in the init block below. It stays null when no candidate qualifies, and then
     * every public method returns resultNotSupportedRunestoneVersion.
     */
    private val preferredWebsModule: PreferredWebsModule?

    init {
        // Each candidate class is paired with the version from getRunestoneVersion(), or with
        // UNKNOWN_VERSION when that returns null. Candidates above the installed version are
        // dropped and the highest remaining one wins. With candidates at 1.0, 2.0 and 3.0 and 2.5
        // installed, the 2.0 class is built, and on a tie maxByOrNull keeps the first in list
        // order. Its first constructor is called with no arguments, so that constructor must take
        // none. A non-module result becomes null through the safe cast, while reflection
        // exceptions here are not caught and escape the constructor.
        val moduleClasses = preferredWebsModules
        // Reads the installed Runestone version name through the context just registered; it
        // becomes the upper bound for choosing a module.
        val currentVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext.invoke()))
        // Instantiate the newest module that the installed Runestone version supports
        preferredWebsModule = moduleClasses
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= currentVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? PreferredWebsModule
    }

    /**
     * Exposes the chosen module for SupportedModule, or an empty list when none was chosen.
     */
    override val modules: List<Any> by lazy { listOfNotNull(preferredWebsModule) }

    /**
     * Returns whatever the module's own getPreferredWebs yields, unchanged. The wrapper adds only
     * logging and the mapping of exceptions to error codes; every query method below follows these
     * same steps.
     */
    fun getPreferredWebs(): ApiResult<List<PreferredWeb>, CommonCode> {

        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {

            // let runs only when a module was chosen. The elvis supplies the version error
            // otherwise.
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                // apiName comes from the first stack frame whose text contains .Runestone…Api. For
                // a frame like
                // a.RunestonePreferredWebsApi.getPreferredWebs(RunestonePreferredWebsApi.kt:73),
                // the greedy pattern first reaches the last "Api." and finds "kt" after it. [^kt]
                // rejects that, so the match backs up to the earlier "Api." and captures
                // "getPreferredWebs(RunestonePreferredWebsApi.kt:73)". It is null when no frame
                // matches, and the log then prints null.
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                // This value becomes the method's result; anything it throws is caught below.
                module.getPreferredWebs()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)


        } catch (exception: SecurityException) {
            // Catch order matters: the two specific types must come before Exception, or they
            // would fold into resultNotDefinedError. A SecurityException maps to
            // resultNotAllowedPackage and is not logged.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            // The message is logged before the fixed suffix, so a null message appears as the text
            // null.
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            // Any other Exception, including one from the stack-trace lookup or the logger, is
            // logged with its full trace. Throwables that are not Exceptions still propagate.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * timestamp reaches the module unchanged, with no range check here, so its meaning as a time
     * bound is decided by the module.
     */
    fun getPreferredWebsForTimeRange(timestamp: Long): ApiResult<List<PreferredWeb>, CommonCode> {
        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                module.getPreferredWebsForTimeRange(timestamp)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)

        } catch (exception: SecurityException) {
            // Same mapping as getPreferredWebs: a permission failure gives resultNotAllowedPackage
            // and is not logged.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * tpoContext is a non-null parameter, so a null cannot reach the module through this method.
     * It is passed through unchanged.
     */
    fun getPreferredWebsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredWeb>, CommonCode> {
        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                module.getPreferredWebsForTpoContext(tpoContext)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (exception: SecurityException) {
            // A SecurityException from the module call becomes resultNotAllowedPackage here too.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * Takes no arguments and returns the module's list, or the same error codes as the other
     * queries.
     */
    fun getPreferredWebsForMostVisit(): ApiResult<List<PreferredWeb>, CommonCode> {
        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                module.getPreferredWebsForMostVisit()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (exception: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            // Failures here log the generic line and then the full stack trace, in that order.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * Takes no arguments; the filtering behind the result lives entirely in the module.
     */
    fun getPreferredWebsForAllConditions(): ApiResult<List<PreferredWeb>, CommonCode> {
        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                module.getPreferredWebsForAllConditions()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (exception: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * On success, the result holds the BroadcastReceiver the module produced. This class keeps no
     * reference to it, so the caller must hold the returned value.
     */
    fun registerPreferredWebsListener(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {

        val result: ApiResult<BroadcastReceiver, CommonCode> = try {

            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                // Each call wraps the listener in a new lambda that calls onReceived() with no
                // arguments. Two registrations with the same listener therefore hand the module
                // two distinct callbacks.
                module.registerListener { onReceivedListener.onReceived() }
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)


        } catch (exception: SecurityException) {
            // Registration failures use the same codes as the queries, so callers can check errors
            // the same way for lists and receivers.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * The domain queries return the same List<PreferredWeb> type as the web queries and share
     * their error mapping; only the module method called differs.
     */
    fun getPreferredDomains(): ApiResult<List<PreferredWeb>, CommonCode> {
        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                module.getPreferredDomains()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (exception: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * timestamp is forwarded unchanged, as in getPreferredWebsForTimeRange.
     */
    fun getPreferredDomainsForTimeRange(timestamp: Long): ApiResult<List<PreferredWeb>, CommonCode> {
        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                module.getPreferredDomainsForTimeRange(timestamp)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (exception: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * Passes tpoContext through to the module's domain variant; the version error applies when no
     * module was chosen.
     */
    fun getPreferredDomainsForTpoContext(tpoContext: TpoContext): ApiResult<List<PreferredWeb>, CommonCode> {
        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                module.getPreferredDomainsForTpoContext(tpoContext)
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (exception: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }

    /**
     * Calls the module's all-conditions domain query and returns its result, or the mapped error
     * code.
     */
    fun getPreferredDomainsForAllConditions(): ApiResult<List<PreferredWeb>, CommonCode> {
        val result: ApiResult<List<PreferredWeb>, CommonCode> = try {
            preferredWebsModule?.let { module ->
                // Find the api method of this class that called into the module
                val apiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + apiName)
                module.getPreferredDomainsForAllConditions()
            } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
        } catch (exception: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(exception.message + "Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            // As in every method, the generic line is logged before the stack trace, and the call
            // returns resultNotDefinedError instead of throwing.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        }

        return result
    }
}
