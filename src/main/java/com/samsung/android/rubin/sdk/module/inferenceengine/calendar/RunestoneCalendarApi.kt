/*
 * Exposes calendar calls (events, AM/PM and category lookups) backed by the newest
 * CalendarEventModule implementation that the installed Runestone version supports. Construction
 * stores the application context in the shared RunestoneSdkSL.moduleMap. The calendarEventModule
 * initializer reads that context back to get the installed version and build the module. Each
 * public method runs through callApiMethod, which logs the caller, invokes the module, and turns a
 * missing module or a thrown exception into an ApiResult.ERROR carrying a CommonCode value.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.calendar

import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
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
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.calendarevent.CalendarEventModule
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.calendarevent.calendarEventModules
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.AmPm
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.CalendarCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.calendar.model.CalendarEvent

class RunestoneCalendarApi (ctx: Context) : SupportedModule {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this entry
        // exists before calendarEventModule reads it; a later instance overwrites it in the shared
        // map.
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy value is a lambda, so each call re-reads the map and returns whatever context is
     * registered at that moment.
     */
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                // A missing or non-Context entry makes the cast throw; a null message becomes an
                // empty string.
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    // Picks the newest module implementation that the installed Runestone version supports
    private val calendarEventModule: CalendarEventModule? = run {
        val args = arrayOf<Any>()
        val currentVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // Example: with candidate modules at 1.0, 2.0 and 3.0 and Runestone 2.5 installed, the
        // filter keeps 1.0 and 2.0 and the max picks 2.0; if none passes, the module is null.
        val module = calendarEventModules
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= currentVersion }
            .maxByOrNull { it.version }
        // Uses the first public constructor with no arguments; a result that is not a
        // CalendarEventModule becomes null.
        module?.clazz?.constructors?.firstOrNull()?.newInstance(*args) as? CalendarEventModule
    }

    override val modules: List<Any?> by lazy { listOf(calendarEventModule) }

    fun getCalendarEvents(): ApiResult<List<CalendarEvent>, CommonCode> = calendarEventModule.callApiMethod {
        getCalendarEvents()
    }

    fun getCalendarEvents(startTime: Long, endTime: Long): ApiResult<List<CalendarEvent>, CommonCode> = calendarEventModule.callApiMethod {
        getCalendarEvents(startTime, endTime)
    }

    fun getAmPm(title: String, hour: Int): ApiResult<AmPm, CommonCode> = calendarEventModule.callApiMethod {
        getAmPm(title, hour)
    }

    fun getCategory(title: String): ApiResult<CalendarCategory, CommonCode> = calendarEventModule.callApiMethod {
        getCategory(title)
    }

    // Inlined so that the calling API method is the first Runestone*Api frame on the stack
    private inline fun <T> CalendarEventModule?.callApiMethod(
        block: CalendarEventModule.() -> ApiResult<T, CommonCode>
    ): ApiResult<T, CommonCode> {
        val code = CommonCode
        return try {
            val logger = GeneralPreferenceResultCode.logger
            // A null module means no supported implementation, reported as
            // resultNotSupportedRunestoneVersion.
            this?.let { module ->
                // Name of the public API method that was called, taken from the stack trace
                val methodName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                // Example: for the frame
                // "...RunestoneCalendarApi.getCategory(RunestoneCalendarApi.kt:67)", the greedy
                // pattern first reaches "Api.kt", [^kt] rejects it, and the capture becomes
                // "getCategory(RunestoneCalendarApi.kt:67)".
                logger.i("[1.3.3]Called module : " + module::class.simpleName + " -> " + methodName)
                module.block()
            } ?: ApiResult.ERROR(code.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            // This catch must stay ahead of the general Exception catch, or a SecurityException
            // would be reported as resultNotDefinedError.
            ApiResult.ERROR(code.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(e.message + "Api result not available, ")
            ApiResult.ERROR(code.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(code.resultNotDefinedError)
        }
    }
}
