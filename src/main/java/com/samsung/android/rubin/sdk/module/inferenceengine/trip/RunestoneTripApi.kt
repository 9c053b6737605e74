/*
 * Exposes trip events, trip locations, the last trip event and trip event registration through one
 * module object, chosen once at construction by comparing each candidate class's declared version
 * with the installed Runestone version. The constructor writes the application context into
 * RunestoneSdkSL.moduleMap, reads it back through injectContext, then picks and instantiates the
 * class into tripEventModule. Every public method then takes the same path: delegate to the module
 * if one exists, otherwise return resultNotSupportedRunestoneVersion, and turn exceptions into
 * error codes instead of letting them escape.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.trip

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
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.fence.AppVersionProvider
import com.samsung.android.rubin.sdk.module.inferenceengine.trip.event.TripEventModule
import com.samsung.android.rubin.sdk.module.inferenceengine.trip.event.tripEventModules
import com.samsung.android.rubin.sdk.module.inferenceengine.trip.model.TripEvent
import com.samsung.android.rubin.sdk.module.inferenceengine.trip.model.TripLocation
import kotlin.LazyThreadSafetyMode

class RunestoneTripApi(ctx: Context) : SupportedModule {
    /**
     * The lazy value is a lambda, not a Context, so each call to injectContext() looks up
     * RunestoneSdkSL.moduleMap again rather than caching the first result.
     */
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // Any failure of the lookup or the cast is rethrown as NotRegisteredException,
                // keeping the original message when there is one.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    /**
     * Null when no candidate class passes the version filter, or when the created instance is not
     * a TripEventModule; every public method then returns resultNotSupportedRunestoneVersion.
     */
    private val tripEventModule: TripEventModule?
    private val logger = GeneralPreferenceResultCode.logger
    /**
     * Built on first access, after init has run, so the list holds the selected module or a single
     * null entry.
     */
    override val modules: List<Any?> by lazy {
        listOf(
            tripEventModule
        )
    }

    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any

        // Picks the newest module class whose version is supported by the installed Runestone version
        val moduleClasses = tripEventModules
        val context = injectContext()
        val runestoneVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(context))
        // A class with no declared version is given UNKNOWN_VERSION. Example: candidates at 1.0,
        // 2.0 and 3.0 with Runestone at 2.5 leave 1.0 and 2.0 after the filter, and maxByOrNull
        // picks 2.0; if nothing passes, clazz is null.
        val clazz = moduleClasses
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= runestoneVersion }
            .maxByOrNull { it.version }
            ?.clazz
        // Calls the first declared constructor with no arguments. Nothing in init catches
        // exceptions, so a reflection failure here propagates out of the RunestoneTripApi
        // constructor.
        tripEventModule = clazz?.constructors?.firstOrNull()?.newInstance() as? TripEventModule
    }

    /**
     * Returns the module's own result unchanged on success; the version, package and failure error
     * codes are produced here.
     */
    fun getTripEvents(): ApiResult<List<TripEvent>, CommonCode> {
        var result: ApiResult<List<TripEvent>, CommonCode>? = null

        try {
            // The second regex captures what follows ".Runestone…Api." only if its first character
            // is neither 'k' nor 't'; with no matching frame, caller is null and is logged as
            // such.
            result = tripEventModule?.let { module ->
                // Name of the calling API method, taken from the stack trace for logging
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.getTripEvents()
            } ?: ApiResult.ERROR(code = CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            // Mapped to resultNotAllowedPackage. The specific catches come before the general
            // Exception catch so they are matched first.
            result = ApiResult.ERROR(code = CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            // Only the message is logged here, while the general catch below also logs the full
            // stack trace.
            logger.e("Api result not available, ${e.message}")
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            logger.e("Error occurred while using api")
            logger.e(e.stackTraceToString())
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        }
        // Every path through the try and each catch assigns result, so this non-null assertion
        // cannot fail; an Error that is not an Exception propagates before reaching it.
        return result!!
    }

    /**
     * Same handling as the no-argument overload; from is forwarded to the module unchanged.
     */
    fun getTripEvents(from: Long): ApiResult<List<TripEvent>, CommonCode> {
        var result: ApiResult<List<TripEvent>, CommonCode>? = null

        try {
            result = tripEventModule?.let { module ->
                // Name of the calling API method, taken from the stack trace for logging
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.getTripEvents(from)
            } ?: ApiResult.ERROR(code = CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            result = ApiResult.ERROR(code = CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            logger.e("Api result not available, ${e.message}")
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            logger.e("Error occurred while using api")
            logger.e(e.stackTraceToString())
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        }
        return result!!
    }

    /**
     * tripId is passed through as given, with no check here.
     */
    fun getTripLocations(tripId: Long): ApiResult<List<TripLocation>, CommonCode> {
        var result: ApiResult<List<TripLocation>, CommonCode>? = null

        try {
            result = tripEventModule?.let { module ->
                // Name of the calling API method, taken from the stack trace for logging
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.getTripLocations(tripId)
            } ?: ApiResult.ERROR(code = CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            result = ApiResult.ERROR(code = CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            logger.e("Api result not available, ${e.message}")
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            logger.e("Error occurred while using api")
            logger.e(e.stackTraceToString())
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        }
        return result!!
    }

    /**
     * A successful result may still carry a null TripEvent.
     */
    fun getLastTripEvent(): ApiResult<TripEvent?, CommonCode> {
        var result: ApiResult<TripEvent?, CommonCode>? = null

        try {
            result = tripEventModule?.let { module ->
                // Name of the calling API method, taken from the stack trace for logging
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.getLastTripEvent()
            } ?: ApiResult.ERROR(code = CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            result = ApiResult.ERROR(code = CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            logger.e("Api result not available, ${e.message}")
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            logger.e("Error occurred while using api")
            logger.e(e.stackTraceToString())
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        }
        return result!!
    }

    /**
     * On success the result carries the BroadcastReceiver returned by the module.
     */
    fun registerTripEventReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> {
        var result: ApiResult<BroadcastReceiver, CommonCode>? = null

        try {
            result = tripEventModule?.let { module ->
                // Name of the calling API method, taken from the stack trace for logging
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                // A bound reference to onReceived is passed, so the module receives a function
                // rather than the listener object itself.
                module.registerListener(onReceivedListener::onReceived)
            } ?: ApiResult.ERROR(code = CommonCode.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            result = ApiResult.ERROR(code = CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            logger.e("Api result not available, ${e.message}")
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            logger.e("Error occurred while using api")
            logger.e(e.stackTraceToString())
            result = ApiResult.ERROR(code = CommonCode.resultNotDefinedError)
        }
        // As in the other methods, result is always set by this point, so the assertion holds.
        return result!!
    }
}
