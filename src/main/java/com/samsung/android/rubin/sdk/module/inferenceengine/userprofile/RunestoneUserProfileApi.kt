/*
 * Gives callers user-profile queries and a profile-change receiver, all served by one module class
 * picked at construction by comparing each candidate's required version with the installed service
 * version. The constructor stores the application context in RunestoneSdkSL.moduleMap,
 * injectContext reads it back, and the userProfileModule initializer uses it to read the installed
 * version and instantiate the chosen class by reflection. Each of the five query and registration
 * methods forwards to that module and wraps the outcome in an ApiResult: a missing module becomes
 * resultNotSupportedRunestoneVersion, and exceptions become error codes instead of propagating.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.userprofile

import android.content.Context
import android.content.BroadcastReceiver

import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.getRunestoneVersion
import com.samsung.android.rubin.sdk.common.UNKNOWN_VERSION
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.i
import com.samsung.android.rubin.sdk.module.fence.AppVersionProvider
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.internal.UserProfileModule
import com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.internal.userProfileModules
import com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.model.PeriodType
import com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.model.UserProfile

import java.lang.reflect.InvocationTargetException

/**
 * The declared reflection exceptions come from the userProfileModule initializer, whose
 * newInstance call sits outside any try, so a failing module constructor fails this constructor.
 */
class RunestoneUserProfileApi @Throws(
    IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class
) constructor(ctx: Context) : SupportedModule {
    init {
        // Later lookups get the application context, not ctx itself. This must run before the
        // userProfileModule initializer below, which holds because init blocks and property
        // initializers run in source order.
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lambda is built once, but it rereads the map on every call, so a replaced Context entry
     * is seen. A missing entry or a non-Context value makes the cast throw, and that is rethrown
     * as NotRegisteredException carrying the original message.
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

    // Picks the newest module class whose required Runestone version is not above the installed one
    private val userProfileModule: UserProfileModule? = run {
        val moduleClasses = userProfileModules
        // This is where injectContext is first called, so the Context stored in init must already
        // be in the map.
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // With candidate versions 1.0, 2.0 and 3.0 and an installed 2.5, the filter keeps 1.0 and
        // 2.0 and maxByOrNull picks 2.0. If the list is empty or every candidate needs a higher
        // version, the chain yields null. A class with no declared version is ranked as
        // UNKNOWN_VERSION. Only the first public constructor is tried, and it is invoked with no
        // arguments.
        moduleClasses
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? UserProfileModule
    }
    /**
     * Hands the chosen module to SupportedModule. The list always has one element, which is null
     * when no module fit the installed version.
     */
    override val modules: List<Any?> by lazy { listOf(userProfileModule) }

    /**
     * Forwards to the module's period-filtered query. Kotlin takes the first matching catch, so
     * SecurityException and ApiResultNotAvailableException must stay above the general Exception
     * clause to keep their own codes. The else branch yields null when no module was chosen, and
     * the trailing elvis turns that into resultNotSupportedRunestoneVersion.
     */
    fun getUserProfiles(periodType: PeriodType): ApiResult<List<UserProfile>, CommonCode> =
        try {
            if (userProfileModule != null) {
                // Name of the API method that was called, read from the first Runestone*Api stack frame
                val calledApiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                // For the frame text
                // RunestoneUserProfileApi.getUserProfiles(RunestoneUserProfileApi.kt:70), the
                // greedy pattern first reaches Api.kt. The character class rejects the k, so it
                // backtracks to the earlier Api. and the group is
                // getUserProfiles(RunestoneUserProfileApi.kt:70). calledApiName is null if no
                // frame matches.
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${userProfileModule::class.simpleName} -> $calledApiName")
                userProfileModule.getUserProfiles(periodType)
            } else null
        } catch (e: SecurityException) {
            // SecurityException maps to resultNotAllowedPackage without logging. The two later
            // failures are written to the logger, and both map to resultNotDefinedError.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, " + exception.message)
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)

    /**
     * Same flow as the period overload, forwarding to the unfiltered query.
     */
    fun getAllUserProfiles(): ApiResult<List<UserProfile>, CommonCode> =
        try {
            if (userProfileModule != null) {
                // Name of the API method that was called, read from the first Runestone*Api stack frame
                val calledApiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${userProfileModule::class.simpleName} -> $calledApiName")
                userProfileModule.getAllUserProfiles()
            } else null
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, " + exception.message)
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)

    /**
     * Same flow, filtering by category. The string is passed on unchecked, so empty or unknown
     * categories are left to the module.
     */
    fun getUserProfiles(category: String): ApiResult<List<UserProfile>, CommonCode> =
        try {
            if (userProfileModule != null) {
                // Name of the API method that was called, read from the first Runestone*Api stack frame
                val calledApiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${userProfileModule::class.simpleName} -> $calledApiName")
                userProfileModule.getUserProfiles(category)
            } else null
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, " + exception.message)
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)

    /**
     * Same flow, passing both filters together.
     */
    fun getUserProfiles(periodType: PeriodType, category: String): ApiResult<List<UserProfile>, CommonCode> =
        try {
            if (userProfileModule != null) {
                // Name of the API method that was called, read from the first Runestone*Api stack frame
                val calledApiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${userProfileModule::class.simpleName} -> $calledApiName")
                userProfileModule.getUserProfiles(periodType, category)
            } else null
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, " + exception.message)
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)

    /**
     * Wraps the caller's listener in a lambda that only calls onReceived, so the listener learns
     * that an event arrived and nothing more. On success the result carries the BroadcastReceiver
     * that the module returned.
     */
    fun registerUserProfileReceiver(onReceivedListener: OnRunestoneEventReceiver): ApiResult<BroadcastReceiver, CommonCode> =
        try {
            if (userProfileModule != null) {
                // Name of the API method that was called, read from the first Runestone*Api stack frame
                val calledApiName = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { stack -> Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1) }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${userProfileModule::class.simpleName} -> $calledApiName")
                userProfileModule.registerListener { onReceivedListener.onReceived() }
            } else null
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (exception: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, " + exception.message)
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (exception: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(exception.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)


    /**
     * Both support checks keep the SupportedModule defaults unchanged, so their answers come from
     * the interface and the modules list above.
     */
    override fun isPartiallySupported() = super.isPartiallySupported()
    override fun isFullySupported() = super.isFullySupported()
}
