package com.google.android.appfunctions.agent

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appsearch.app.AppSearchSchema

import com.google.android.appfunctions.ExecuteAppFunctionRequest
import com.google.android.appfunctions.agent.data.AppFunctionMetadataSnapshot
import com.google.android.appfunctions.agent.data.SearchFunctionSpec
import com.google.android.appfunctions.agent.data.SearchSchemaSpec
import com.google.android.appfunctions.agent.impl.AppFunctionAgentClientImpl

import java.util.concurrent.Executor

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Client library that lets system agent apps access information on [AppfunctionService] and
 * [AppFunction]s.
 */
interface AppFunctionAgentClient {

    /**
     * Gets all [AppFunctionMetadataSnapshot]s.
     */
    suspend fun getAllAppFunctions(): List<AppFunctionMetadataSnapshot>

    /**
     * Returns a list of [AppFunctionMetadataSnapshot]s matching the given spec.
     *
     * @param searchFunctionSpec The [SearchFunctionSpec] of the call.
     */
    suspend fun searchAppFunctions(
        searchFunctionSpec: SearchFunctionSpec
    ): List<AppFunctionMetadataSnapshot>

    /**
     * Returns the [AppSearchSchema] for the given [SearchSchemaSpec].
     *
     * @param searchSchemaSpec The [SearchSchemaSpec] of the call.
     */
    suspend fun searchAppSearchSchemas(searchSchemaSpec: SearchSchemaSpec): AppSearchSchema

    /**
     * Executes an [AppFunction] defined in a [AppfunctionService].
     *
     * @param request an [ExecuteAppFunctionRequest] defining the [AppFunction] to execute.
     * @return a [Result] representing the result of the execution.
     */
    suspend fun executeAppFunction(request: ExecuteAppFunctionRequest): Result<Any>

    /**
     * Checks if the [AppFunction] is currently enabled.
     */
    suspend fun isFunctionCurrentlyEnabled(packageName: String, functionId: String): Boolean

    /** Listener for AppFunction availability changes. */
    interface AppFunctionChangeCallback {
        /**
         * Called when an AppFunction is added, removed, or changed on device.
         */
        fun onAppFunctionsChanged()
    }

    /**
     * Registers an [AppFunctionChangeCallback] to be invoked when an AppFunction is
     * added, deleted, or changed.
     *
     * @throws CallbackRegistrationException if the callback can't be registered.
     */
    @Throws(CallbackRegistrationException::class)
    suspend fun registerAppFunctionChangeCallback(callback: AppFunctionChangeCallback)

    /**
     * Unregisters an [AppFunctionChangeCallback] previously registered through
     * [registerAppFunctionChangeCallback].
     *
     * @throws CallbackRegistrationException if the callback can't be unregistered.
     */
    @Throws(CallbackRegistrationException::class)
    suspend fun unregisterAppFunctionChangeCallback(callback: AppFunctionChangeCallback)

    companion object {

        // One second. Only the public create uses it; callers of the internal overload pass their
        // own duration.
        private val DEFAULT_OBSERVE_DEBOUNCE_DURATION = 1.toDuration(DurationUnit.SECONDS)

        /**
         * Creates an [AppFunctionAgentClient] observing the system package.
         *
         * @param context The Android [Context] where this method is called from.
         * @param executor The executor that will be used to compute background tasks.
         *
         * @see AppFunctionAgentClient.getAllAppFunctions
         * @see AppFunctionAgentClient.executeAppFunction
         */
        @JvmStatic
        @RequiresApi(36) // Build.VERSION_CODES.BAKLAVA
        fun create(context: Context, executor: Executor): AppFunctionAgentClient {
            // The public entry point fixes both the observed package and the debounce, so outside
            // callers cannot pick either one.
            return create(
                context = context,
                executor = executor,
                observePackage = SYSTEM_PACKAGE_NAME,
                observeDebounceDuration = DEFAULT_OBSERVE_DEBOUNCE_DURATION,
            )
        }

        /**
         * Creates an [AppFunctionAgentClient] using the given package name.
         *
         * @param context The Android [Context] where this method is called from.
         * @param executor The executor that will be used to compute background tasks.
         * @param observePackage the package whose changes should be observed.
         * @param observeDebounceDuration A debounce duration between changes to wait before
         *   observation notifies its observers.
         *
         * @see AppFunctionAgentClient.getAllAppFunctions
         * @see AppFunctionAgentClient.executeAppFunction
         */
        @RequiresApi(36) // Build.VERSION_CODES.BAKLAVA
        internal fun create(
            context: Context,
            executor: Executor,
            observePackage: String,
            observeDebounceDuration: Duration,
        ): AppFunctionAgentClient {
            // The interface holds no state. All work, including change observation with the given
            // debounce, is done by the implementation built here.
            return AppFunctionAgentClientImpl.create(
                context = context,
                executor = executor,
                observePackage = observePackage,
                observeDebounceDuration = observeDebounceDuration,
            )
        }

        // "android" is the package name of the Android system framework, so the public create
        // observes changes to that package.
        private const val SYSTEM_PACKAGE_NAME = "android"
    }
}
