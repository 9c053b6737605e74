/*
 * Picks one TpoContextModule implementation that the installed Runestone app can serve, and
 * forwards each public call to it. The constructor first stores the application context in the
 * RunestoneSdkSL map. It then compares the installed Runestone version with the version each
 * candidate module needs, and creates the highest one that fits. Each API method logs the module
 * and method it uses, then calls the module. If no module was chosen, or the call throws, the
 * method returns an ApiResult.ERROR with a CommonCode instead of throwing.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext

import com.samsung.android.rubin.sdk.common.RunestoneLogger
import android.content.BroadcastReceiver
import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.TpoCategory
import com.samsung.android.rubin.sdk.common.TpoSubCategory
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
import com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext.model.TpoContextEvent

/**
 * Facade Class For TpoContext Module
 */
class RunestoneTpoContextApi(ctx: Context) : SupportedModule {

    /**
     * This block must stay above the second init block. Init blocks and property initializers run
     * in declaration order, and the second block reads this map entry through injectContext.
     */
    init {
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext
    }

    /**
     * The lazy value is a lambda, not a Context, so each injectContext() call reads the map again.
     * If the entry cannot be cast to Context, the call throws NotRegisteredException.
     */
    private val injectContext by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    private val tpoContextModule: TpoContextModule?

    init {
        // Each candidate is paired with its required version, or UNKNOWN_VERSION when none is
        // found. Candidates that need more than the installed version are dropped, and the highest
        // remaining one is built through its first constructor with no arguments. For example,
        // with 3.0 installed and candidates needing 2.0 and 4.0, the 2.0 one is chosen. If none
        // qualify, or the cast fails, the module stays null.
        val runestoneVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        tpoContextModule = tpoContextModules
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= runestoneVersion }
            .maxByOrNull { it.version }?.clazz?.constructors?.firstOrNull()?.newInstance()
            as? TpoContextModule
    }

    /**
     * The list always holds exactly one element, and that element may be null.
     */
    override val modules by lazy { listOf(tpoContextModule) }

    // Logs the module class and the API method found in the caller's stack trace
    @Suppress("NOTHING_TO_INLINE")
    private inline fun logCalledModule(elements: TpoContextModule) {
        // Because this function is inline, the stack frames belong to the calling API method. The
        // first frame that matches the Runestone…Api pattern gives the text after the class name.
        // requestedApi is null when no frame or group matches.
        val callStackInfos = Thread.currentThread().stackTrace.map { it.toString() }
        val requestedApi =
            callStackInfos.firstOrNull { it.contains(Regex("\\.Runestone.+Api\\.")) }
                ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }
        RunestoneSdkSL.get<RunestoneLogger>().i(
            "[1.3.3]Called module : " + elements::class.simpleName + " -> " + requestedApi
        )
    }

    @JvmOverloads
    fun getTpoContextEvents(
        category: TpoCategory? = null,
        subCategory: TpoSubCategory? = null,
    ): ApiResult<List<TpoContextEvent>, CommonCode> {
        // Null category or subCategory values pass straight to getTpoContextHistory. A null module
        // gives the not-supported-version error.
        val result = CommonCode
        return try {
            when {
                tpoContextModule != null -> {
                    logCalledModule(tpoContextModule)
                    tpoContextModule.getTpoContextHistory(
                        category,
                        subCategory
                    )
                }

                else -> ApiResult.ERROR(result.resultNotSupportedRunestoneVersion)
            }
        } catch (e: SecurityException) {
            // SecurityException is caught first and mapped to not-allowed-package without logging.
            // The more general Exception handler below never sees it.
            ApiResult.ERROR(result.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(
                "${e.message}Api result not available, "
            )
            ApiResult.ERROR(result.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e(
                "Error occurred while using api"
            )
            GeneralPreferenceResultCode.logger.e(
                e.stackTraceToString()
            )
            ApiResult.ERROR(result.resultNotDefinedError)
        }
    }

    /**
     * The listener's onReceived is passed as the callback. On success, the result carries the
     * BroadcastReceiver the module returns, so the caller can use it later. Errors map the same
     * way as in getTpoContextEvents.
     */
    fun registerTpoContextChangedReceiver(
        onReceivedListener: RunestoneTpoEventReceiver,
    ): ApiResult<BroadcastReceiver, CommonCode> {
        val result = CommonCode
        return try {
            when {
                tpoContextModule != null -> {
                    logCalledModule(tpoContextModule)
                    tpoContextModule.registerListener(
                        onListen = onReceivedListener::onReceived
                    )
                }

                else -> ApiResult.ERROR(result.resultNotSupportedRunestoneVersion)
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(result.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(
                "${e.message}Api result not available, "
            )
            ApiResult.ERROR(result.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e(
                "Error occurred while using api"
            )
            GeneralPreferenceResultCode.logger.e(
                e.stackTraceToString()
            )
            ApiResult.ERROR(result.resultNotDefinedError)
        }
    }

    /**
     * Works like getTpoContextEvents, but forwards to the module's getTpoContextSnapshots.
     */
    @JvmOverloads
    fun getTpoContextSnapshots(
        category: TpoCategory? = null,
        subCategory: TpoSubCategory? = null,
    ): ApiResult<List<TpoContextEvent>, CommonCode> {
        val result = CommonCode
        return try {
            when {
                tpoContextModule != null -> {
                    logCalledModule(tpoContextModule)
                    tpoContextModule.getTpoContextSnapshots(
                        category,
                        subCategory
                    )
                }

                else -> ApiResult.ERROR(result.resultNotSupportedRunestoneVersion)
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(result.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e(
                "${e.message}Api result not available, "
            )
            ApiResult.ERROR(result.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e(
                "Error occurred while using api"
            )
            GeneralPreferenceResultCode.logger.e(
                e.stackTraceToString()
            )
            ApiResult.ERROR(result.resultNotDefinedError)
        }
    }
}
