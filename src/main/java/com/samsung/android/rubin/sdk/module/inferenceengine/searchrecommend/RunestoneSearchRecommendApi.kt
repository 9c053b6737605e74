/*
 * Serves settings-menu and finder-category recommendations by delegating to whichever module
 * implementation the installed Runestone version supports. Construction first stores the
 * application context in the service locator. The two module properties then read it back through
 * injectContext, compare candidate versions with the installed version and build the chosen
 * candidate by reflection. Each public call runs on its module through
 * withCheckRunestonePrecondition, which turns a null module or a thrown exception into an error
 * ApiResult. The init block must stay above the module properties, because Kotlin runs
 * initializers in declaration order.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend

import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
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
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.model.SFinderCategory
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.model.SettingsMenu
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.settings.SettingsModule
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.settings.settingsModules
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.sfinder.SFinderModule
import com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.sfinder.sFinderModules

public class RunestoneSearchRecommendApi(
    ctx: Context
) : SupportedModule {

    init {
        // Stores the application context rather than ctx itself. It must be in the map before
        // settingsModule and sFinderModule initialize, because both call injectContext.
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    // Provider that looks the registered application context up in the service locator
    private val injectContext: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                // A missing or wrongly typed entry makes this cast throw, and the catch below
                // rethrows that as NotRegisteredException.
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    // Picks the newest module implementation supported by the installed Runestone version
    private val settingsModule: SettingsModule? = run {
        val candidates = settingsModules
        val runestoneVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // Example: with candidates at 1.0 and 2.0 and an installed 1.5, only 1.0 passes the filter
        // and is built with its first constructor and no arguments. If nothing passes, the result
        // is null.
        candidates
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= runestoneVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? SettingsModule
    }

    /**
     * Uses the same version selection as settingsModule, applied to the finder candidates.
     */
    private val sFinderModule: SFinderModule? = run {
        val candidates = sFinderModules
        val runestoneVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        candidates
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= runestoneVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance() as? SFinderModule
    }
    /**
     * Either entry may be null when no candidate matched the installed version.
     */
    override val modules: List<Any?> by lazy {
        listOf(
            settingsModule,
            sFinderModule
        )
    }

    public fun getRecommendedGlobalSettingMenus(): ApiResult<SettingsMenu, CommonCode> {
        return settingsModule.withCheckRunestonePrecondition {
            getGlobalMenus()
        }
    }

    public fun getRecommendedPersonalSettingMenus(): ApiResult<SettingsMenu, CommonCode> {
        return settingsModule.withCheckRunestonePrecondition {
            getPersonalMenus()
        }
    }

    /**
     * The keyword is passed unchanged to the selected finder module.
     */
    public fun getRecommendedSFinderCategories(keyword: String): ApiResult<SFinderCategory, CommonCode> {
        return sFinderModule.withCheckRunestonePrecondition {
            getSFinderCategories(keyword)
        }
    }

    // Runs the call on the module, mapping a missing module and failures to error results
    private inline fun <M : Any, T> M?.withCheckRunestonePrecondition(
        call: M.() -> ApiResult<T, CommonCode>
    ): ApiResult<T, CommonCode> {
        val code = CommonCode
        return try {
            val logger = GeneralPreferenceResultCode.logger
            // A null receiver skips the call entirely, so result stays null.
            val result = this?.let { module ->
                // Name of the public API method that led to this call
                val caller = Thread.currentThread().stackTrace
                    .map { it.toString() }
                    .firstOrNull { stack -> Regex("\\.Runestone.+Api\\.").containsMatchIn(stack) }
                    ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
                // The capture starts at the first character after "Api." that is not k or t. If no
                // frame matches, caller is null and is logged as such.
                logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $caller")
                module.call()
            }
            // A null result here means no module was selected for this Runestone version.
            result ?: ApiResult.ERROR(code.resultNotSupportedRunestoneVersion)
        } catch (e: SecurityException) {
            // Security failures map to a distinct code, without logging.
            ApiResult.ERROR(code.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
            // This case is caught before the generic branch and logs only the exception message.
            ApiResult.ERROR(code.resultNotDefinedError)
        } catch (e: Exception) {
            val logger = GeneralPreferenceResultCode.logger
            logger.e("Error occurred while using api")
            logger.e(e.stackTraceToString())
            // Every other exception is logged with its full stack trace and reported as an
            // undefined error.
            ApiResult.ERROR(code.resultNotDefinedError)
        }
    }
}
