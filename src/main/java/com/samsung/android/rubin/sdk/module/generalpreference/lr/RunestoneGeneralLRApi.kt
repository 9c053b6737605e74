/*
 * Exposes the general LR preference operations (insert, submit, analyze, count, delete, recommend)
 * as ApiResult-returning calls, each backed by a module picked to match the installed version. At
 * construction the class reads the registered Context from the service locator and reads the
 * Runestone version name through it. For each of five module families it then creates the newest
 * candidate class whose declared version does not exceed that version, passing the model string to
 * the class's first constructor. Each public method delegates to one of these instances, logs the
 * call, and maps thrown exceptions to error codes, or returns resultNotSupportedRunestoneVersion
 * when no candidate matched. The listener overload of analyzeGeneralLR runs on a background scope
 * and reports through the listener instead of returning.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr

import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.UNKNOWN_VERSION
import com.samsung.android.rubin.sdk.common.getRunestoneVersion
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.ApiResultListener
import com.samsung.android.rubin.sdk.common.result.ApiResultNotAvailableException
import com.samsung.android.rubin.sdk.common.servicelocator.NotRegisteredException
import com.samsung.android.rubin.sdk.common.servicelocator.RunestoneSdkSL
import com.samsung.android.rubin.sdk.common.servicelocator.e
import com.samsung.android.rubin.sdk.common.servicelocator.i
import com.samsung.android.rubin.sdk.module.fence.AppVersionProvider
import com.samsung.android.rubin.sdk.module.generalpreference.GeneralPreferenceResultCode
import com.samsung.android.rubin.sdk.module.generalpreference.lr.analysis.GeneralLRAnalysis
import com.samsung.android.rubin.sdk.module.generalpreference.lr.analysis.analysisModules
import com.samsung.android.rubin.sdk.module.generalpreference.lr.count.GeneralLRCount
import com.samsung.android.rubin.sdk.module.generalpreference.lr.count.countModules
import com.samsung.android.rubin.sdk.module.generalpreference.lr.deletion.GeneralLRDeletion
import com.samsung.android.rubin.sdk.module.generalpreference.lr.deletion.deletionModules
import com.samsung.android.rubin.sdk.module.generalpreference.lr.insertion.GeneralLRInsertion
import com.samsung.android.rubin.sdk.module.generalpreference.lr.insertion.insertionModules
import com.samsung.android.rubin.sdk.module.generalpreference.lr.model.GeneralLRContent
import com.samsung.android.rubin.sdk.module.generalpreference.lr.model.GeneralLRLog
import com.samsung.android.rubin.sdk.module.generalpreference.lr.recommendation.GeneralLRRecommendation
import com.samsung.android.rubin.sdk.module.generalpreference.lr.recommendation.recommendationModules
import com.samsung.android.rubin.sdk.util.notifyListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * RunestoneGeneralLRApi class compose all interface related to generalLR
 *
 */
class RunestoneGeneralLRApi(model: String) : SupportedModule {
    // Looks up the registered Context in the service locator on each call
    private val injectContext: () -> Context by lazy<() -> Context>(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            // The lazy holds only this lambda, so the map is read again each time injectContext()
            // is invoked. A missing or non-Context entry makes the cast throw, and that failure is
            // rethrown as NotRegisteredException, with an empty message when the cause has none.
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }
    /**
     * Parent of every coroutine launched by the listener overload of analyzeGeneralLR. Because it
     * is a SupervisorJob, one failing child cancels neither the parent nor its other children.
     */
    private val pendingJobs: Job = SupervisorJob()
    /**
     * Reads the coroutineContext getter during construction, which in turn reads pendingJobs. So
     * pendingJobs must be declared and initialized above this line; placed below it, the getter
     * would read pendingJobs before it is set.
     */
    private val coroutineScope = CoroutineScope(coroutineContext)

    /**
     * Built anew on each read, but only the coroutineScope initializer reads it. The scope
     * therefore keeps the Default dispatcher with pendingJobs as its parent job.
     */
    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + pendingJobs

    // Each module is the newest candidate whose version is not above the app version
    private val insertionModule = run {
        // Selection example: candidates declaring versions 1.0, 2.0 and 3.0 with an app version of
        // 2.5 leave 1.0 and 2.0 after the filter, and maxByOrNull picks 2.0. If no candidate
        // passes the filter, or the new instance does not implement GeneralLRInsertion, the field
        // is null.
        val candidates = insertionModules
        // Runs during construction, so a missing Context surfaces here as NotRegisteredException
        // and the constructor fails. The same lookup is repeated by each of the five module
        // initializers.
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        // A candidate without a declared version gets UNKNOWN_VERSION and goes through the same
        // filter. The first constructor reported by reflection is then called with model as its
        // only argument; if its parameters do not fit, newInstance throws and construction fails
        // instead of yielding null.
        candidates.map {
            RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION)
        }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance(model) as? GeneralLRInsertion
    }

    /**
     * Same selection as insertionModule, over analysisModules, giving a GeneralLRAnalysis or null.
     */
    private val analysisModule = run {
        val candidates = analysisModules
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        candidates.map {
            RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION)
        }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance(model) as? GeneralLRAnalysis
    }

    /**
     * Same selection over recommendationModules, giving a GeneralLRRecommendation or null.
     */
    private val recommendationModule = run {
        val candidates = recommendationModules
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        candidates.map {
            RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION)
        }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance(model) as? GeneralLRRecommendation
    }

    /**
     * Same selection over countModules, giving a GeneralLRCount or null.
     */
    private val countModule = run {
        val candidates = countModules
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        candidates.map {
            RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION)
        }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance(model) as? GeneralLRCount
    }

    /**
     * Same selection over deletionModules, giving a GeneralLRDeletion or null.
     */
    private val deletionModule = run {
        val candidates = deletionModules
        val appVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(injectContext()))
        candidates.map {
            RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION)
        }
            .filter { it.version <= appVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance(model) as? GeneralLRDeletion
    }

    /**
     * The order is insertion, analysis, recommendation, count, deletion. Entries are null for
     * families with no matching version, and the list is built on first access only.
     */
    override val modules: List<Any?> by lazy {
        listOf(insertionModule, analysisModule, recommendationModule, countModule, deletionModule)
    }

    /**
     * Analysis any new General LR User Preference Logs.
     *
     * @return Successful when analysis successfully, or an error code defined in the [GeneralPreferenceResultCode] when one occurs
     */
    fun analyzeGeneralLR(): ApiResult<Unit, GeneralPreferenceResultCode> {
        // When this is null, let yields null, the whole try expression is null, and the trailing
        // elvis returns resultNotSupportedRunestoneVersion. Every catch branch yields an error
        // result, so the elvis only covers the no-module case.
        val m = analysisModule
        return try {
            // The method name is found with a regex over the stack frames. For a frame like
            // "...RunestoneGeneralLRApi.analyzeGeneralLR(RunestoneGeneralLRApi.kt:150)", the
            // greedy match first tries the last "Api." before "kt". The [^kt] class rejects that,
            // so it backs off to the earlier "Api.", and the logged text becomes
            // "analyzeGeneralLR(RunestoneGeneralLRApi.kt:150)".
            m?.let {
                // Logs the module class and the calling Api method found in the stack trace
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${it::class.simpleName} -> ${Thread.currentThread().stackTrace.map { e ->
                            e.toString()
                        }
                        .firstOrNull { row -> "\\.Runestone.+Api\\.".toRegex().containsMatchIn(row) }
                        ?.let { row -> "\\.Runestone.+Api\\.([^kt].+)".toRegex().find(row)?.groupValues?.get(1) }}")
                // The module's result is returned unchanged as this method's result.
                it.analyzeBlocking()
            }
        } catch (e: SecurityException) {
            // Kept before the general Exception branch. The first matching catch wins, so with
            // Exception first these cases would map to resultNotDefinedError.
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            // Logs the exception message followed by the fixed text. The result maps to the same
            // code as an unexpected exception.
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } catch (e: Exception) {
            // Any other failure, including one thrown by the module, is logged with its full stack
            // trace and reported as resultNotDefinedError.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * Analysis any new General LR User Preference Logs, just run the request without waiting for the result.
     *
     * @param listener a listener to get the result
     */
    fun analyzeGeneralLR(listener: ApiResultListener<Unit, GeneralPreferenceResultCode>) {
        // The module reference is read before launching. The method then returns at once while the
        // coroutine runs on Dispatchers.Default under pendingJobs.
        val m = analysisModule
        coroutineScope.launch {
            val result = try {
                m?.let {
                    // Logs the module class and the calling Api method found in the stack trace
                    GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${it::class.simpleName} -> ${Thread.currentThread().stackTrace.map { e ->
                            e.toString()
                        }
                            .firstOrNull { row -> "\\.Runestone.+Api\\.".toRegex().containsMatchIn(row) }
                            ?.let { row -> "\\.Runestone.+Api\\.([^kt].+)".toRegex().find(row)?.groupValues?.get(1) }}")
                    // Calls analyzeAsynchronous instead of analyzeBlocking; the same error mapping
                    // follows.
                    it.analyzeAsynchronous()
                }
            } catch (e: SecurityException) {
                ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
            } catch (e: ApiResultNotAvailableException) {
                GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
                ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
            } catch (e: Exception) {
                GeneralPreferenceResultCode.logger.e("Error occurred while using api")
                GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
                ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
            } ?: ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
            // Runs inside the coroutine for every outcome, including errors and the no-module
            // case. The listener is therefore called from a Default dispatcher thread, not the
            // caller's thread.
            result.notifyListener(listener)
        }
    }

    /**
     * Read the count of General LR logs.
     *
     * @return Successful when read successfully, or an error code defined in the [GeneralPreferenceResultCode] when one occurs
     */
    fun countLogs(): ApiResult<Int, GeneralPreferenceResultCode> {
        // Same pattern as analyzeGeneralLR but on countModule; on success the value is the Int
        // from count().
        val m = countModule
        return try {
            m?.let {
                // Logs the module class and the calling Api method found in the stack trace
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${it::class.simpleName} -> ${Thread.currentThread().stackTrace.map { e ->
                            e.toString()
                        }
                        .firstOrNull { row -> "\\.Runestone.+Api\\.".toRegex().containsMatchIn(row) }
                        ?.let { row -> "\\.Runestone.+Api\\.([^kt].+)".toRegex().find(row)?.groupValues?.get(1) }}")
                it.count()
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * delete submitted log
     *
     * @return Successful when the logs are deleted successfully, or an error code defined in the [GeneralPreferenceResultCode] when one occurs
     */
    fun deleteLogs(): ApiResult<Unit, GeneralPreferenceResultCode> {
        // Same pattern on deletionModule. No arguments are passed, so this method does not choose
        // which logs delete() removes.
        val m = deletionModule
        return try {
            m?.let {
                // Logs the module class and the calling Api method found in the stack trace
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${it::class.simpleName} -> ${Thread.currentThread().stackTrace.map { e ->
                            e.toString()
                        }
                        .firstOrNull { row -> "\\.Runestone.+Api\\.".toRegex().containsMatchIn(row) }
                        ?.let { row -> "\\.Runestone.+Api\\.([^kt].+)".toRegex().find(row)?.groupValues?.get(1) }}")
                it.delete()
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * insert the General LR log.
     *
     * @param log generalLR log object.
     * @return Successful when inserting the given log successfully, or an error code defined in the [GeneralPreferenceResultCode] when one occurs
     */
    fun insertGeneralLRLog(log: GeneralLRLog): ApiResult<Unit, GeneralPreferenceResultCode> {
        // insertGeneralLRLog, insertGeneralLRLogs and submitLRLog all share this one
        // insertionModule instance, so one missing module makes all three return
        // resultNotSupportedRunestoneVersion.
        val m = insertionModule
        return try {
            m?.let {
                // Logs the module class and the calling Api method found in the stack trace
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${it::class.simpleName} -> ${Thread.currentThread().stackTrace.map { e ->
                            e.toString()
                        }
                        .firstOrNull { row -> "\\.Runestone.+Api\\.".toRegex().containsMatchIn(row) }
                        ?.let { row -> "\\.Runestone.+Api\\.([^kt].+)".toRegex().find(row)?.groupValues?.get(1) }}")
                it.addLog(log)
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * insert the General LR logs.
     * @param logs list of generalLR log objects.
     * @return Successful when inserting the given logs successfully, or an error code defined in the [GeneralPreferenceResultCode] when one occurs
     */
    fun insertGeneralLRLogs(logs: List<GeneralLRLog>): ApiResult<Unit, GeneralPreferenceResultCode> {
        // The list goes to submitLogBulk exactly as given. An empty list is not short-circuited
        // here; it reaches the module too.
        val m = insertionModule
        return try {
            m?.let {
                // Logs the module class and the calling Api method found in the stack trace
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${it::class.simpleName} -> ${Thread.currentThread().stackTrace.map { e ->
                            e.toString()
                        }
                        .firstOrNull { row -> "\\.Runestone.+Api\\.".toRegex().containsMatchIn(row) }
                        ?.let { row -> "\\.Runestone.+Api\\.([^kt].+)".toRegex().find(row)?.groupValues?.get(1) }}")
                it.submitLogBulk(logs)
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * Get the recommended General LR contents.
     * @return Successful with the contents when recommending successfully, or an error code defined in the [GeneralPreferenceResultCode] when one occurs
     */
    fun recommend(): ApiResult<List<GeneralLRContent>, GeneralPreferenceResultCode> {
        // Failures yield an error code, not an empty list, so callers can tell no recommendations
        // apart from a failed call.
        val m = recommendationModule
        return try {
            m?.let {
                // Logs the module class and the calling Api method found in the stack trace
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${it::class.simpleName} -> ${Thread.currentThread().stackTrace.map { e ->
                            e.toString()
                        }
                        .firstOrNull { row -> "\\.Runestone.+Api\\.".toRegex().containsMatchIn(row) }
                        ?.let { row -> "\\.Runestone.+Api\\.([^kt].+)".toRegex().find(row)?.groupValues?.get(1) }}")
                it.recommend()
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * Submit a General LR log.
     * @return Successful when the submission succeeds, or an error code defined in the [GeneralPreferenceResultCode] when one occurs
     */
    fun submitLRLog(): ApiResult<Unit, GeneralPreferenceResultCode> {
        // Uses insertionModule but takes no log and passes nothing to submitLog(), unlike the two
        // insert methods, which hand over their logs.
        val m = insertionModule
        return try {
            m?.let {
                // Logs the module class and the calling Api method found in the stack trace
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${it::class.simpleName} -> ${Thread.currentThread().stackTrace.map { e ->
                            e.toString()
                        }
                        .firstOrNull { row -> "\\.Runestone.+Api\\.".toRegex().containsMatchIn(row) }
                        ?.let { row -> "\\.Runestone.+Api\\.([^kt].+)".toRegex().find(row)?.groupValues?.get(1) }}")
                it.submitLog()
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
    }
}
