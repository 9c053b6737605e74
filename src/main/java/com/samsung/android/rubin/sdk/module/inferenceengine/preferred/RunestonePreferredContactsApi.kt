/*
 * Provides preferred-contact queries and registration of an event receiver, all served by one
 * versioned module chosen during construction. The init block puts the application context into
 * RunestoneSdkSL. The module initializer reads that context back to get the installed Runestone
 * version, then uses reflection to create the newest PreferredContactsModule class whose version
 * is not above it. Every public method follows the same steps: if a module was chosen, log the
 * calling frame and call the module's method of the same name; turn SecurityException,
 * ApiResultNotAvailableException and any other exception into error codes; return an
 * unsupported-version result when no module exists.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.preferred

import android.content.BroadcastReceiver
import android.content.Context
import com.samsung.android.rubin.sdk.common.AppVersion
import com.samsung.android.rubin.sdk.common.OnRunestoneEventReceiver
import com.samsung.android.rubin.sdk.common.RunestoneModule
import com.samsung.android.rubin.sdk.common.SupportedModule
import com.samsung.android.rubin.sdk.common.TpoContext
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
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.contacts.PreferredContactsModule
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.contacts.preferredContactsModules
import com.samsung.android.rubin.sdk.module.inferenceengine.preferred.model.PreferredContact
import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern

class RunestonePreferredContactsApi @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    InvocationTargetException::class
) constructor(
    ctx: Context
) : SupportedModule {

    init {
        // This must stay above the preferredContactsModule initializer. Kotlin runs init blocks
        // and property initializers in declaration order, and that initializer reads this entry.
        // The map receives the application-wide context, not the caller's ctx.
        RunestoneSdkSL.moduleMap[Context::class.java] = ctx.applicationContext as Any
    }

    /**
     * The lazy caches only a function, so each injectContext() call reads the map again. If the
     * entry is missing, the cast of null fails and is rethrown as NotRegisteredException, carrying
     * the original message or an empty one.
     */
    private val injectContextDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        {
            try {
                RunestoneSdkSL.moduleMap[Context::class.java] as Context
            } catch (e: Exception) {
                throw NotRegisteredException(e.message ?: "")
            }
        }
    }

    private val injectContext by injectContextDelegate

    /**
     * This is lazy, so the list is built after construction, when preferredContactsModule is
     * already set. It holds exactly one element, which is null when no module was selected.
     */
    override val modules by lazy {
        listOf(preferredContactsModule)
    }

    // Instantiates the newest module whose version the installed Runestone supports.
    private val preferredContactsModule: PreferredContactsModule? = run {
        // This context is the one the init block stored just before.
        val context = injectContext()
        val args = arrayOf<Any>()
        val currentVersion = AppVersion(AppVersionProvider.getRunestoneVersionName(context))
        // A class that reports no version is ranked as UNKNOWN_VERSION. Example: with candidates
        // at v1 < v2 < v3 and an installed version between v2 and v3, v3 is dropped and v2 is
        // created. The result is null when no candidate is left, when there is no public
        // constructor, or when the instance is not a PreferredContactsModule. The first
        // constructor is called with no arguments.
        preferredContactsModules
            .map { RunestoneModule(it, it.getRunestoneVersion() ?: UNKNOWN_VERSION) }
            .filter { it.version <= currentVersion }
            .maxByOrNull { it.version }
            ?.clazz
            ?.constructors
            ?.firstOrNull()
            ?.newInstance(*args) as? PreferredContactsModule
    }

    fun getPreferredContacts(): ApiResult<List<PreferredContact>, CommonCode> {
        // The elvis applies to the whole try expression. Every catch branch returns a value, so
        // the elvis fires only when the try yields null, as when preferredContactsModule is null.
        // That case gives resultNotSupportedRunestoneVersion.
        return try {
            // Inside run the module is the receiver, so the unqualified getPreferredContacts()
            // below resolves to the module's method, not to this one. If the module lacked that
            // method, the call would resolve to this function and recurse.
            preferredContactsModule?.run {
                val moduleCallStack = Thread.currentThread().stackTrace.map { it.toString() }
                // The search keeps the first frame that mentions a Runestone…Api class. Since run
                // is inline, that is normally this method's own frame.
                val callingModuleName = moduleCallStack.find {
                    Pattern.compile("\\.Runestone.+Api\\.").matcher(it).find()
                }?.let {
                    // The greedy .+ backtracks to the last "Api." that is followed by a character
                    // other than k or t, which skips the ".kt" file suffix. For the frame
                    // ...RunestonePreferredContactsApi.getPreferredContacts(RunestonePreferredContactsApi.kt:N),
                    // the group is getPreferredContacts(RunestonePreferredContactsApi.kt:N).
                    val pattern = Pattern.compile("\\.Runestone.+Api\\.([^kt].+)")
                    val matcher = pattern.matcher(it)
                    // find(0) resets the matcher and searches from the start. A frame with no such
                    // match logs null as the caller name.
                    if (matcher.find(0)) matcher.group(1) else null
                }
                // this::class.simpleName is the class name of the chosen module, so the log shows
                // which versioned implementation handled the call.
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${this::class.simpleName} -> $callingModuleName")
                getPreferredContacts()
            }
        } catch (e: SecurityException) {
            // This branch must come before the generic Exception branch, which would otherwise
            // catch the exception and report resultNotDefinedError. Nothing is logged here.
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            // The exception message is printed before the fixed text; a null message prints as
            // "null".
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            // Any other failure, whether from the module or from the stack scan above, is logged
            // with its full trace and returned as an undefined error instead of being thrown to
            // the caller.
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * This follows the same flow as getPreferredContacts. contactId is passed to the module
     * without any check here.
     */
    fun getPreferredContactsByContactId(contactId: Long): ApiResult<List<PreferredContact>, CommonCode> {
        return try {
            preferredContactsModule?.run {
                val moduleCallStack = Thread.currentThread().stackTrace.map { it.toString() }
                val callingModuleName = moduleCallStack.find {
                    Pattern.compile("\\.Runestone.+Api\\.").matcher(it).find()
                }?.let {
                    val pattern = Pattern.compile("\\.Runestone.+Api\\.([^kt].+)")
                    val matcher = pattern.matcher(it)
                    if (matcher.find(0)) matcher.group(1) else null
                }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${this::class.simpleName} -> $callingModuleName")
                // This resolves to the module's method through the run receiver, not to this
                // wrapper.
                getPreferredContactsByContactId(contactId)
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * contactNumbers is passed to the module as the same array reference. An empty array is not
     * rejected here.
     */
    fun getPreferredContactsByRecommendation(
        contactNumbers: Array<String>
    ): ApiResult<List<PreferredContact>, CommonCode> {
        return try {
            preferredContactsModule?.run {
                val moduleCallStack = Thread.currentThread().stackTrace.map { it.toString() }
                val callingModuleName = moduleCallStack.find {
                    Pattern.compile("\\.Runestone.+Api\\.").matcher(it).find()
                }?.let {
                    val pattern = Pattern.compile("\\.Runestone.+Api\\.([^kt].+)")
                    val matcher = pattern.matcher(it)
                    if (matcher.find(0)) matcher.group(1) else null
                }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${this::class.simpleName} -> $callingModuleName")
                // The call resolves on the module receiver, so the wrapper does not recurse.
                getPreferredContactsByRecommendation(contactNumbers)
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * This uses the same flow with no arguments. Its results and error codes come from the
     * module's method of the same name.
     */
    fun getPreferredContactsForAllConditions(): ApiResult<List<PreferredContact>, CommonCode> {
        return try {
            preferredContactsModule?.run {
                val moduleCallStack = Thread.currentThread().stackTrace.map { it.toString() }
                val callingModuleName = moduleCallStack.find {
                    Pattern.compile("\\.Runestone.+Api\\.").matcher(it).find()
                }?.let {
                    val pattern = Pattern.compile("\\.Runestone.+Api\\.([^kt].+)")
                    val matcher = pattern.matcher(it)
                    if (matcher.find(0)) matcher.group(1) else null
                }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${this::class.simpleName} -> $callingModuleName")
                getPreferredContactsForAllConditions()
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * timestamp is forwarded unchecked; its unit and valid range are set by the module, not here.
     */
    fun getPreferredContactsForTimeRange(timestamp: Long): ApiResult<List<PreferredContact>, CommonCode> {
        return try {
            preferredContactsModule?.run {
                val moduleCallStack = Thread.currentThread().stackTrace.map { it.toString() }
                val callingModuleName = moduleCallStack.find {
                    Pattern.compile("\\.Runestone.+Api\\.").matcher(it).find()
                }?.let {
                    val pattern = Pattern.compile("\\.Runestone.+Api\\.([^kt].+)")
                    val matcher = pattern.matcher(it)
                    if (matcher.find(0)) matcher.group(1) else null
                }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${this::class.simpleName} -> $callingModuleName")
                // The call resolves on the module receiver, and any exception it throws is mapped
                // by the catch branches below.
                getPreferredContactsForTimeRange(timestamp)
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * tpoContext is passed through as given. Any exception the module throws for it is turned into
     * an error code below.
     */
    fun getPreferredContactsForTpoContext(
        tpoContext: TpoContext
    ): ApiResult<List<PreferredContact>, CommonCode> {
        return try {
            preferredContactsModule?.run {
                val moduleCallStack = Thread.currentThread().stackTrace.map { it.toString() }
                val callingModuleName = moduleCallStack.find {
                    Pattern.compile("\\.Runestone.+Api\\.").matcher(it).find()
                }?.let {
                    val pattern = Pattern.compile("\\.Runestone.+Api\\.([^kt].+)")
                    val matcher = pattern.matcher(it)
                    if (matcher.find(0)) matcher.group(1) else null
                }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${this::class.simpleName} -> $callingModuleName")
                getPreferredContactsForTpoContext(tpoContext)
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }

    /**
     * A BroadcastReceiver is returned inside the ApiResult only when a module exists. Otherwise
     * the caller gets resultNotSupportedRunestoneVersion and no receiver is created.
     */
    fun registerPreferredContactsReceiver(
        onReceivedListener: OnRunestoneEventReceiver
    ): ApiResult<BroadcastReceiver, CommonCode> {
        return try {
            preferredContactsModule?.run {
                val moduleCallStack = Thread.currentThread().stackTrace.map { it.toString() }
                val callingModuleName = moduleCallStack.find {
                    Pattern.compile("\\.Runestone.+Api\\.").matcher(it).find()
                }?.let {
                    val pattern = Pattern.compile("\\.Runestone.+Api\\.([^kt].+)")
                    val matcher = pattern.matcher(it)
                    if (matcher.find(0)) matcher.group(1) else null
                }
                GeneralPreferenceResultCode.logger.i("[1.3.3]Called module : ${this::class.simpleName} -> $callingModuleName")
                // registerListener resolves on the module receiver. The lambda calls onReceived()
                // with no arguments, so any data the module passes to its callback does not reach
                // the listener.
                registerListener { onReceivedListener.onReceived() }
            }
        } catch (e: SecurityException) {
            ApiResult.ERROR(CommonCode.resultNotAllowedPackage)
        } catch (e: ApiResultNotAvailableException) {
            GeneralPreferenceResultCode.logger.e("${e.message}Api result not available, ")
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } catch (e: Exception) {
            GeneralPreferenceResultCode.logger.e("Error occurred while using api")
            GeneralPreferenceResultCode.logger.e(e.stackTraceToString())
            ApiResult.ERROR(CommonCode.resultNotDefinedError)
        } ?: ApiResult.ERROR(CommonCode.resultNotSupportedRunestoneVersion)
    }
}
