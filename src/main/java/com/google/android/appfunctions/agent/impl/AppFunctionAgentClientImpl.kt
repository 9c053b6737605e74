package com.google.android.appfunctions.agent.impl

import android.content.Context
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import com.google.android.appfunctions.ExecuteAppFunctionRequest
import com.google.android.appfunctions.agent.AppFunctionAgentClient
import com.google.android.appfunctions.agent.data.AppFunctionMetadataSnapshot
import com.google.android.appfunctions.agent.data.SearchFunctionSpec
import com.google.android.appfunctions.agent.data.SearchSchemaSpec
import com.google.android.appfunctions.agent.impl.executor.AppFunctionsExecutor
import com.google.android.appfunctions.agent.impl.executor.PlatformAppFunctionsExecutor
import com.google.android.appfunctions.agent.impl.lister.AppFunctionsLister
import com.google.android.appfunctions.agent.impl.lister.SchemaAppFunctionsLister
import com.google.android.appfunctions.schema.agent.SchemaFunctionManager
import com.google.android.appfunctions.agent.CallbackRegistrationException
import java.util.concurrent.Executor
import kotlin.time.Duration

/**
 * Default implementation of [AppFunctionAgentClient] responsible for enumerating, querying and
 * executing app functions.
 *
 * <p>This class delegates responsibilities as follows:<br>
 * <ul>
 *   <li> Listing operations are performed by [appFunctionsLister]
 *   <li> Execution operations are performed by [appFunctionsExecutor].
 * </ul>
 *
 * <p>A new instance of this class can be created using [create].
 */
class AppFunctionAgentClientImpl
/**
 * The constructor is internal, so callers outside this module get instances only through create.
 * Every call on this class is passed unchanged to one of these two collaborators.
 */
internal constructor(
    private val appFunctionsLister: AppFunctionsLister,
    private val appFunctionsExecutor: AppFunctionsExecutor,
) : AppFunctionAgentClient {

    /**
     * Lists all the app functions.
     *
     * @return A list of [AppFunctionMetadataSnapshot] for all app functions available on the
     *   device.
     */
    override suspend fun getAllAppFunctions(): List<AppFunctionMetadataSnapshot> {
        // Pure delegation: results, cancellation and exceptions all come straight from the lister.
        return appFunctionsLister.getAllAppFunctions()
    }

    /**
     * Searches for all functions that match the given search criteria.
     *
     * @param searchFunctionSpec The search spec for the functions to search for
     * @return A list of [AppFunctionMetadataSnapshot] for all app functions matching the search.
     */
    override suspend fun searchAppFunctions(searchFunctionSpec: SearchFunctionSpec) =
        appFunctionsLister.searchAppFunctions(searchFunctionSpec)

    /**
     * Searches for all AppFunctionSchema documents that match the given search criteria.
     *
     * @param searchSchemaSpec The search spec for the AppFunctionSchemas to search for
     * @return The response containing the matching schema descriptions.
     */
    override suspend fun searchAppSearchSchemas(searchSchemaSpec: SearchSchemaSpec) =
        appFunctionsLister.searchAppSearchSchemas(searchSchemaSpec)

    /**
     * Returns whether the given function is currently enabled.
     *
     * @param packageName The package name of the app owning the function.
     * @param functionId The identifier of the function.
     */
    override suspend fun isFunctionCurrentlyEnabled(packageName: String, functionId: String) =
        appFunctionsLister.isFunctionCurrentlyEnabled(packageName, functionId)

    /**
     * Registers a callback to be notified when an app function is changed.
     *
     * @param callback Callback to be invoked. see [AppFunctionAgentClient.AppFunctionChangeCallback].
     */
    @Throws(CallbackRegistrationException::class)
    override suspend fun registerAppFunctionChangeCallback(
        callback: AppFunctionAgentClient.AppFunctionChangeCallback
    ) = appFunctionsLister.registerAppFunctionChangeCallback(callback)

    /**
     * Unregisters a previously registered callback.
     *
     * @param callback The previously registered callback. see
     *   [AppFunctionAgentClient.AppFunctionChangeCallback].
     */
    @Throws(CallbackRegistrationException::class)
    override suspend fun unregisterAppFunctionChangeCallback(
        callback: AppFunctionAgentClient.AppFunctionChangeCallback
    ) = appFunctionsLister.unregisterAppFunctionChangeCallback(callback)

    /**
     * Executes an app function.
     *
     * @param request The request to execute an app function.
     * @return The result of the execution.
     */
    override suspend fun executeAppFunction(request: ExecuteAppFunctionRequest) =
        appFunctionsExecutor.executeAppFunction(request)

    // This is the only factory for the client. It decides which concrete lister and executor back
    // the public interface.
    companion object {

        /**
         * Creates an [AppFunctionAgentClientImpl] instance.
         *
         * @param context The application context used for initialization.
         * @param executor The executor used for asynchronous callbacks.
         * @param observePackage The package name to use for listening to AppFunctions updates.
         * @param observeDebounceDuration The debounce duration for app function change listeners.
         */
        @RequiresApi(36) // VERSION_CODES.BAKLAVA
        internal fun create(
            context: Context,
            executor: Executor,
            observePackage: String,
            observeDebounceDuration: Duration,
        ): AppFunctionAgentClientImpl {
            // Listing, search, enablement checks and change callbacks are handled by the
            // schema-based lister, backed by the shared SchemaFunctionManager instance. Execution
            // goes to the platform executor. Both receive the same context and callback executor.
            // observePackage and observeDebounceDuration reach only the lister, so they affect
            // change notifications and not execution. Because create requires BAKLAVA, it must not
            // be called on lower API levels.
            return AppFunctionAgentClientImpl(
                appFunctionsLister =
                    SchemaAppFunctionsLister(
                        context = context,
                        executor = executor,
                        observePackageName = observePackage,
                        observeDebounceDuration = observeDebounceDuration,
                        schemaFunctionManager = SchemaFunctionManager.getInstance(),
                    ),
                appFunctionsExecutor =
                    PlatformAppFunctionsExecutor(context = context, tasksExecutor = executor),
            )
        }
    }
}
