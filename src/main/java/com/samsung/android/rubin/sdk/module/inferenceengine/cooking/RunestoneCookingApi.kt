/*
 * Serves cooking-event inference by choosing, once at construction, the newest cooking event
 * module that fits the installed Runestone, and passing each request to it. The constructor stores
 * the application context in the shared service locator map, and the version lookup reads it back
 * from there. Each public method logs the calling API name and delegates to the chosen module. A
 * missing module or a thrown exception becomes an ApiResult.ERROR code rather than propagating.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.cooking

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
import com.samsung.android.rubin.sdk.module.inferenceengine.cooking.cookingtime.CookingEventModule
import com.samsung.android.rubin.sdk.module.inferenceengine.cooking.cookingtime.getCookingEventModules
import com.samsung.android.rubin.sdk.module.inferenceengine.cooking.model.CookingEvent

class RunestoneCookingApi(ctx: Context) : SupportedModule {
  init {
    // This must run before the cookingEventModule initializer below: Kotlin runs initializers in
    // declaration order, and that initializer calls injectContext(), which reads this entry.
    RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
  }

  /**
   * The lambda is created once, thread-safely, but it reads the map on every call.
   */
  private val injectContext: () -> Context by lazy<() -> Context>(LazyThreadSafetyMode.SYNCHRONIZED) {
    {
      try {
        RunestoneSdkSL.moduleMap[Context::class.java] as Context
      } catch (exception: Exception) {
        // A missing or non-Context entry fails the cast and is rethrown as NotRegisteredException;
        // during construction it escapes the constructor.
        throw NotRegisteredException(exception.message ?: "")
      }
    }
  }

  // Newest module whose version is not above the installed Runestone version
  private val cookingEventModule: CookingEventModule? = run {
    val moduleClasses = getCookingEventModules()
    val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
    // Example: modules at versions 1.0, 2.0 and 3.0 with Runestone 2.5 installed yield the 2.0
    // module. The result is null when none qualify or the created instance is not a
    // CookingEventModule. newInstance() passes no arguments to the first constructor.
    moduleClasses
      .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
      .filter { it.version <= appVersion }
      .maxByOrNull { it.version }
      ?.clazz
      ?.constructors
      ?.firstOrNull()
      ?.newInstance() as? CookingEventModule
  }

  /**
   * A one-element list that holds null when no module fitted the installed version.
   */
  override val modules: List<Any?> by lazy { listOf(cookingEventModule) }

  fun getCookingEvents(): ApiResult<List<CookingEvent>, CommonCode> {
    val module = cookingEventModule
    return try {
      // A null module means no version matched, and the call returns
      // resultNotSupportedRunestoneVersion without logging.
      module?.let {
        // Because getCallApi is inlined, the stack it walks starts in this method; the logged name
        // is null if no frame matches.
        val callApi = getCallApi()
        GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + it::class.simpleName + " -> " + callApi)
        it.getCookingEvents()
      } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    } catch (securityException: SecurityException) {
      // A SecurityException maps to resultNotAllowedPackage and is not logged.
      ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
    } catch (apiResultNotAvailableException: ApiResultNotAvailableException) {
      // This clause is checked before the general Exception clause, so it gets its own log line;
      // both map to resultNotDefinedError.
      GeneralPreferenceResultCode.logger.e("${apiResultNotAvailableException.message}Api result not available, ")
      ApiResult.ERROR(CommonCode.resultNotDefinedError)
    } catch (exception: Exception) {
      GeneralPreferenceResultCode.logger.e("Error occurred while using api")
      // Only this branch logs a stack trace; the caller sees just resultNotDefinedError.
      GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
      ApiResult.ERROR(CommonCode.resultNotDefinedError)
    }
  }

  /**
   * Selection and error mapping match the no-argument overload; the timestamps reach the module
   * unchanged, with no check on their order.
   */
  fun getCookingEvents(startTimestamp: Long, endTimestamp: Long): ApiResult<List<CookingEvent>, CommonCode> {
    val module = cookingEventModule
    return try {
      module?.let {
        val callApi = getCallApi()
        GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + it::class.simpleName + " -> " + callApi)
        it.getCookingEvents(startTimestamp, endTimestamp)
      } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    } catch (securityException: SecurityException) {
      ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
    } catch (apiResultNotAvailableException: ApiResultNotAvailableException) {
      GeneralPreferenceResultCode.logger.e("${apiResultNotAvailableException.message}Api result not available, ")
      ApiResult.ERROR(CommonCode.resultNotDefinedError)
    } catch (exception: Exception) {
      GeneralPreferenceResultCode.logger.e("Error occurred while using api")
      GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
      ApiResult.ERROR(CommonCode.resultNotDefinedError)
    }
  }

  fun registerCookingEventReceiver(
    onReceivedListener: OnRunestoneEventReceiver
  ): ApiResult<BroadcastReceiver, CommonCode> {
    val module = cookingEventModule
    return try {
      module?.let {
        val callApi = getCallApi()
        GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : " + it::class.simpleName + " -> " + callApi)
        // The listener is wrapped in a lambda that calls onReceived() with no arguments, and the
        // module's registerListener result is returned as is.
        it.registerListener { onReceivedListener.onReceived() }
      } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    } catch (securityException: SecurityException) {
      ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
    } catch (apiResultNotAvailableException: ApiResultNotAvailableException) {
      GeneralPreferenceResultCode.logger.e("${apiResultNotAvailableException.message}Api result not available, ")
      ApiResult.ERROR(CommonCode.resultNotDefinedError)
    } catch (exception: Exception) {
      GeneralPreferenceResultCode.logger.e("Error occurred while using api")
      GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
      ApiResult.ERROR(CommonCode.resultNotDefinedError)
    }
  }

  // Inlined so that the first Runestone*Api frame on the stack is the calling API method
  @Suppress("NOTHING_TO_INLINE")
  private inline fun getCallApi(): String? =
    Thread.currentThread().stackTrace
      .map { it.toString() }
      .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
      ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
}
