/*
 * Answers app-preference queries: app groups, apps by country, rank gaps, and preferred or
 * recommended apps. Construction first stores the application context in the service locator's
 * module map. It then builds, for each query family, the newest module class whose Runestone
 * version is not above the installed Runestone app version. Each public method passes its module
 * and a lambda to runModuleCall, which logs the call, runs it and turns a missing module or a
 * thrown exception into an ApiResult.ERROR with a CommonCode.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference

import com.samsung.android.rubin.sdk.common.RunestoneLogger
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
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.appgroup.AppGroupModule
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.appgroup.appGroupModules
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.countryapp.CountryAppModule
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.countryapp.countryAppModules
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.App
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.AppGroup
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.CountryApp
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.model.RankGap
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.preferredapp.PreferredAppsModule
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.preferredapp.preferredAppsModules
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.rankgap.RankGapModule
import com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.rankgap.rankGapModules

class RunestoneAppPreferenceApi(ctx: Context) : SupportedModule {

    /**
     * The lazy value is a lambda, so every injectContext() call reads the module map again rather
     * than caching a Context. Any failure of the lookup or the cast is rethrown as
     * NotRegisteredException with the original message.
     */
    private val injectContext by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (ex: Exception) {
                throw NotRegisteredException(ex.message ?: "")
            }

        }
    }

    /**
     * This must stay the first module property: Kotlin runs initializers in declaration order, and
     * this one registers the context that newestInstance reads through injectContext for every
     * module built after it.
     */
    private val preferredAppsModule = ctx.applicationContext.also {
        RunestoneSdkSL.moduleMap[Context::class.java] = it
    }.let { newestInstance(preferredAppsModules) as? PreferredAppsModule }

    /**
     * Null when no class qualifies or the instance is not an AppGroupModule; runModuleCall then
     * answers resultNotSupportedRunestoneVersion.
     */
    private val appGroupModule =
        newestInstance(appGroupModules) as? AppGroupModule

    private val rankGapModule =
        newestInstance(rankGapModules) as? RankGapModule

    private val countryAppModule =
        newestInstance(countryAppModules) as? CountryAppModule

    /**
     * Holds all four module slots, nulls included, in a fixed order.
     */
    override val modules: List<Any?> by lazy {
            listOf(
                preferredAppsModule, appGroupModule, rankGapModule, countryAppModule
            )
    }


    /**
     * Picks one class by version, e.g. classes at 1.0, 1.2 and 2.0 with app version 1.5 keep 1.0
     * and 1.2, and 1.2 wins. Returns null if nothing passes the filter.
     */
    private fun newestInstance(classes: List<Class<*>>): Any? {
        // Classes with no readable Runestone version are ranked with UNKNOWN_VERSION rather than
        // dropped.
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))

        // The chosen class's first declared constructor is invoked with no arguments.
        return classes.map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }?.clazz?.constructors?.firstOrNull()?.newInstance()
    }

    // Inlined so that the public API method is the first matching frame of the stack trace.
    private inline fun calledApiName(): String? {
        // The pattern takes the first frame from a Runestone...Api class, such as
        // "...RunestoneAppPreferenceApi.getAppGroups(RunestoneAppPreferenceApi.kt:121)".
        val expectedPattern = "\\.Runestone.+Api\\."
        // The greedy ".+" would first reach the "Api." of the file name "Api.kt". The [^kt] class
        // then fails on 'k', so matching backs off to the method's "Api.", giving
        // "getAppGroups(RunestoneAppPreferenceApi.kt:121)".
        return Thread.currentThread().stackTrace
            .map { it.toString() }
            .firstOrNull { it.contains(Regex(expectedPattern)) }
            ?.let { Regex("$expectedPattern([^kt].+)").find(it)?.groupValues?.get(1) }
    }

    private inline fun logModuleCall(module: Any) {
        // Logs the module's simple class name and the public API frame found on the stack.
        RunestoneSdkSL.get<RunestoneLogger>().i("[1.3.3]Called module : ${module::class.simpleName} -> ${calledApiName()}")

    }

    /**
     * Inlined into each public method, so calledApiName still sees that method as the matching
     * frame.
     */
    private inline fun <M : Any, R> runModuleCall(
        module: M?,
        call: (M) -> ApiResult<R, CommonCode>
    ): ApiResult<R, CommonCode> {
                // The specific catch clauses must stay before the Exception clause, or they would
                // never run. Throwables that are not Exceptions still propagate to the caller.
                return try {
                    if (module != null) {
                        logModuleCall(module)
                        call(module)
                    } else {
                        ApiResult.ERROR(
                            CommonCode.resultNotSupportedRunestoneVersion
                        )
                    }
                } catch (ex: SecurityException) {
                    // A SecurityException maps to resultNotAllowedPackage without logging.
                    ApiResult.ERROR(
                        CommonCode.resultNotAllowedPackage
                    )
                } catch (ex: ApiResultNotAvailableException) {
                    // Only the exception message is logged here, while the general case below logs
                    // the full stack trace.
                    GeneralPreferenceResultCode.logger.e("Api result not available, ${ex.message}")
                    ApiResult.ERROR(
                        CommonCode.resultNotDefinedError
                    )
                } catch (ex: Exception) {
                    GeneralPreferenceResultCode.logger.e("Error occurred while using api")
                    GeneralPreferenceResultCode.logger.e(ex.stackTraceToString())
                    ApiResult.ERROR(CommonCode.resultNotDefinedError)
                }
            }

    /**
     * @return List of App Group and result code
     */
    fun getAppGroups(): ApiResult<List<AppGroup>, CommonCode> {
        return runModuleCall(appGroupModule) { it.getAppGroup() }
    }


    /**
     * @param packageName
     * @return List of App Group and result code
     */
    fun getAppGroupsByPackageName(packageName: String): ApiResult<List<AppGroup>, CommonCode> {
        return runModuleCall(appGroupModule) { it.getAppGroupByPackageName(packageName) }
    }

    /**
     * @return List of Country App and result code
     */
    fun getAppsByCountry(): ApiResult<List<CountryApp>, CommonCode> {
        // Reads the module's countryApp property rather than calling a method.
        return runModuleCall(countryAppModule) { it.countryApp }
    }


    /**
     * @return List of RankGap and result code
     */
    fun getAppsByRankGap(): ApiResult<List<RankGap>, CommonCode> {
        return runModuleCall(rankGapModule) { it.getRankGap() }
    }

    /**
     * Provide app recommendation list.
     *
     * @return List of App
     */
    fun getAppsRecommendation(): ApiResult<List<App>, CommonCode> {
        // All preferred-app methods share preferredAppsModule, so if it is null they all return
        // resultNotSupportedRunestoneVersion.
        return runModuleCall(preferredAppsModule) { it.getAppsRecommendation() }
    }

    /**
     * Provide recommended music apps.
     * @return List of App and result code
     */
    fun getMusicAppsRecommendation(): ApiResult<List<App>, CommonCode> {
        return runModuleCall(preferredAppsModule) { it.getMusicAppsRecommendation() }
    }


    /**
     * @return List of App and result code
     */
    fun getPreferredApps(): ApiResult<List<App>, CommonCode> {
        return runModuleCall(preferredAppsModule) { it.getApps() }
    }

    /**
     * @return List of App and result code
     */
    fun getPreferredAppsAllCondition(): ApiResult<List<App>, CommonCode> {
        return runModuleCall(preferredAppsModule) { it.getAppsAllCondition() }
    }

    /**
     * @param id
     * @return List of App and result code
     */
    fun getPreferredAppsById(id: Long): ApiResult<List<App>, CommonCode> {
        return runModuleCall(preferredAppsModule) { it.getAppsById(id) }
    }

    /**
     * @return List of App and result code
     */
    fun getPreferredAppsByPackageName(packageName: String): ApiResult<List<App>, CommonCode> {
        return runModuleCall(preferredAppsModule) { it.getAppsByPackageName(packageName) }
    }

    /**
     * @return List of App and result code
     */
    fun getPreferredAppsByTime(baseTime: Long): ApiResult<List<App>, CommonCode> {
        return runModuleCall(preferredAppsModule) { it.getAppsByTime(baseTime) }
    }


    /**
     * @return List of App and result code
     */
    fun getPreferredAppsByTpoContext(tpoContext: String): ApiResult<List<App>, CommonCode> {
        // The tpoContext string is passed to the module unchanged, with no checks here.
        return runModuleCall(preferredAppsModule) { it.getAppsByTpoContext(tpoContext) }
    }

}
