/*
 * Helpers for running and reporting Runestone API calls. notifyListener routes an ApiResult to the
 * matching listener callback, and retry reruns a task up to a fixed number of times.
 * withCheckRunestonePrecondition runs a task against a module and turns a missing module or a
 * thrown exception into an ApiResult.ERROR carrying the matching code from the given
 * RunestoneApiResultCode.
 */
package com.samsung.android.rubin.sdk.util

import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultListener
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.result.RunestoneApiResultCode
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.i
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode

/**
 * Passes the result object itself, so the listener receives the SUCCESS or ERROR instance rather
 * than just its data.
 */
fun <ResponseData, ResultCode> ApiResult<ResponseData, ResultCode>.notifyListener(listener: ApiResultListener<ResponseData, ResultCode>) = when (this) {
    is ApiResult.SUCCESS -> listener.onSuccess(this)
    is ApiResult.ERROR -> listener.onError(this)
}

/**
 * Returns the first successful task result; after retryCount failures, onError builds the result
 * from the last exception. With the default 3, a task that fails twice and then succeeds runs
 * three times and returns its value; a retryCount of 0 or less skips the loop and returns null.
 */
inline fun <T> retry(retryCount: Int = 3, task: () -> T, onError: (e: Exception) -> T): T? {
    for (i in 1..retryCount) {
        return try {
            task()

        } catch (e: Exception) {
            if (i == retryCount) {
                onError(e)
            } else {
                continue
            }
        }
    }
    return null
}

/**
 * Runs [task] on [runestoneModule] and turns a missing module or a failure into an error result.
 */
inline fun <reified ReturnType, ModuleType, ResultCodeType> withCheckRunestonePrecondition(
    runestoneModule: ModuleType?,
    runestoneResultCode: RunestoneApiResultCode<ResultCodeType>,
    crossinline task: (moduleType: ModuleType) -> ApiResult<ReturnType, ResultCodeType>,
): ApiResult<ReturnType, ResultCodeType> {
    return try {
        if (false) throw ApiResultNotAvailableException("")

        val logger = RunestoneSdkSL.get<RunestoneLogger>()

        // A null module maps to resultNotSupportedRunestoneVersion without running the task.
        runestoneModule?.let { module ->
            val regex = "\\.Runestone.+Api\\."

            // Name of the calling Runestone API method, taken from the current stack trace
            val currentApi = Thread.currentThread().stackTrace.map { it.toString() }.firstOrNull { stack ->
                Regex(regex).containsMatchIn(stack)
            }?.let { stack ->
                Regex("\\.Runestone.+Api\\.([^kt].+)").find(stack)?.groupValues?.get(1)
            }

            // For a frame "a.RunestoneFooApi.getBar(RunestoneFooApi.kt:42)" the greedy match first
            // tries the "Api." before "kt", which [^kt] rejects, so it backtracks and captures
            // "getBar(RunestoneFooApi.kt:42)"; with no matching frame, null is logged.
            logger.i("[1.3.3]Called module : ${module::class.simpleName} -> ${currentApi}")

            // Exceptions thrown by task are also caught by the handlers below.
            task(module)
        } ?: ApiResult.ERROR(runestoneResultCode.resultNotSupportedRunestoneVersion)
    } catch (e: SecurityException) {
        // SecurityException is caught before the general Exception handler, so a permission
        // failure maps to resultNotAllowedPackage rather than resultNotDefinedError.
        ApiResult.ERROR(runestoneResultCode.resultNotAllowedPackage)
    } catch (e: ApiResultNotAvailableException) {
        GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")

        ApiResult.ERROR(runestoneResultCode.resultNotDefinedError)
    } catch (e: Exception) {
        // Any other exception is logged with its full stack trace and reported as
        // resultNotDefinedError.
        GeneralPreferenceResultCode.logger.e("Error occurred while using api")
        GeneralPreferenceResultCode.logger.e(e.stackTraceToString())

        ApiResult.ERROR(runestoneResultCode.resultNotDefinedError)
    }
}
