/*
 * Gives one entry point to five preferred-content operations (insertion, analysis, preference,
 * count and deletion), each backed by a module object picked once at construction: the newest
 * module class whose Runestone version does not exceed the installed app's version. Every public
 * method routes through callModule, which logs the calling API name and runs the operation on its
 * module. It turns a missing module or a thrown exception into an ApiResult.ERROR code. A Context
 * must be registered in RunestoneSdkSL before construction. Asynchronous analysis runs in a scope
 * tied to this instance's own Job.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent

import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.RunestoneLogger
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
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.analysis.GeneralPreferredContentAnalysis
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.analysis.analysisModules
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.count.GeneralPreferredContentCount
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.count.countModules
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.deletion.GeneralPreferredContentDeletion
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.deletion.deleteModules
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.insertion.GeneralPreferredContentInsertion
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.insertion.insertionModules
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.model.GeneralPreferredContentLog
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.preference.GeneralPreferredContentPreference
import com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.preference.preferenceModules
import com.samsung.android.rubin.sdk.util.notifyListener
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RunestoneGeneralPreferredContentApi @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    InvocationTargetException::class
) constructor(model: String) : SupportedModule {

    /**
     * The lazy caches only the lambda, so each injectContext() call looks the Context up in
     * moduleMap again. A missing entry makes the cast fail, and that failure is rethrown as
     * NotRegisteredException.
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
     * Parent Job for every coroutine launched from coroutineScope.
     */
    private val pendingJobs = Job()

    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + pendingJobs

    /**
     * The getter above is read only here, once, so the scope keeps the Dispatchers.Default plus
     * pendingJobs context built at construction.
     */
    private val coroutineScope = CoroutineScope(coroutineContext)

    /**
     * These initialisers run in declaration order during construction, so a missing Context or a
     * reflection failure in newestModule escapes from the constructor itself.
     */
    private val insertionModule = newestModule<GeneralPreferredContentInsertion>(
        insertionModules,
        injectContext(),
        model
    )

    private val analysisModule = newestModule<GeneralPreferredContentAnalysis>(
        analysisModules,
        injectContext(),
        model
    )

    private val preferenceModule = newestModule<GeneralPreferredContentPreference>(
        preferenceModules,
        injectContext(),
        model
    )

    private val countModule = newestModule<GeneralPreferredContentCount>(
        countModules,
        injectContext(),
        model
    )

    private val deletionModule = newestModule<GeneralPreferredContentDeletion>(
        deleteModules,
        injectContext(),
        model
    )

    /**
     * Entries are null where no compatible module class was found.
     */
    override val modules by lazy {
        listOf(
            insertionModule,
            analysisModule,
            preferenceModule,
            countModule,
            deletionModule
        )
    }

    // Instantiates the newest module class that the installed Runestone version supports
    private inline fun <reified T : Any> newestModule(
        modules: List<Class<*>>,
        context: Context,
        model: String
    ): T? {
        // Example: installed 2.0 and candidate classes tagged 1.0, 1.5 and 3.0 leave 1.0 and 1.5
        // after filtering, and 1.5 is chosen. The first declared constructor is invoked with model
        // as its only argument. The result is null if no class qualifies or the instance is not a
        // T.
        val version = AppVersion(AppVersionProvider.getRunestoneVersionName(context))
        return modules
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= version }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance(model) as? T
    }

    /**
     * Wraps one operation so callers always get an ApiResult instead of an exception.
     */
    private inline fun <M : Any, T> callModule(
        module: M?,
        call: M.() -> ApiResult<T, GeneralPreferenceResultCode>
    ): ApiResult<T, GeneralPreferenceResultCode> = try {
        // The logger lookup sits inside the try, so a failure here also ends up as
        // resultNotDefinedError.
        val logger = RunestoneSdkSL.get<RunestoneLogger>()
        if (module != null) {
            // Name of the public API method found in the current call stack
            val callingMethod = Thread.currentThread().stackTrace.asSequence()
                .map { it.toString() }
                .firstOrNull { Regex("\\.Runestone.+Api\\.").containsMatchIn(it) }
                ?.let { Regex("\\.Runestone.+Api\\.([^kt].+)").find(it)?.groupValues?.get(1) }

            // The [^kt] in the second pattern stops the greedy match at the file-name "Api.kt"
            // part of a frame. For example,
            // "...ContentApi.countLogs(RunestoneGeneralPreferredContentApi.kt:180)" yields
            // "countLogs(RunestoneGeneralPreferredContentApi.kt:180)". If no frame matches, null
            // is logged.
            logger.i("[1.3.3]Called module : ${module::class.simpleName} -> $callingMethod")

            module.call()
        } else {
            // A null module means newestModule found no class supported by the installed Runestone
            // version.
            ApiResult.ERROR(GeneralPreferenceResultCode.resultNotSupportedRunestoneVersion)
        }
    } catch (e: SecurityException) {
        // A SecurityException from the module is reported as the calling package not being
        // allowed.
        ApiResult.ERROR(GeneralPreferenceResultCode.resultNotAllowedPackage)
    } catch (e: ApiResultNotAvailableException) {
        GeneralPreferenceResultCode.logger.e("Api result not available, ${e.message}")
        ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
    } catch (e: Exception) {
        // Unlike the case above, unexpected exceptions get their full stack trace logged.
        GeneralPreferenceResultCode.logger.e("Error occurred while using api")
        GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
        ApiResult.ERROR(GeneralPreferenceResultCode.resultNotDefinedError)
    }

    /**
     * All three insertion entry points share the same insertionModule instance.
     */
    fun submitPreferredContentLog() = callModule(insertionModule) {
        submitLog()
    }

    fun insertGeneralPreferredContentLog(log: GeneralPreferredContentLog) =
        callModule(insertionModule) {
            addLog(log = log)
        }

    fun insertGeneralPreferredContentLogs(logs: List<GeneralPreferredContentLog>) =
        callModule(insertionModule) {
            submitLogBulk(logs = logs)
        }

    /**
     * Runs analysis on the caller's thread and returns its result directly.
     */
    fun analyzeGeneralPreferredContent() = callModule(analysisModule) {
        analyzeBlocking()
    }

    fun analyzeGeneralPreferredContent(listener: ApiResultListener<Unit, GeneralPreferenceResultCode>) {
        // The work runs on a Dispatchers.Default thread, not the caller's. Because callModule
        // catches exceptions, the coroutine still produces a result to pass to the listener.
        coroutineScope.launch {
            val result = callModule(analysisModule) {
                analyzeAsynchronous()
            }

            result.notifyListener(listener)
        }
    }

    /**
     * Reads the analysed preference through preferenceModule.
     */
    fun getGeneralPreferredContentPreference() = callModule(preferenceModule) {
        preference()
    }

    /**
     * Returns the count module's result, or an error code if countModule is null.
     */
    fun countLogs() = callModule(countModule) {
        count()
    }

    /**
     * Deletion is delegated to deletionModule, wrapped by callModule like every other operation.
     */
    fun deleteLogs() = callModule(deletionModule) {
        delete()
    }
}
