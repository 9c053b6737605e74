package com.google.android.appfunctions.agent.impl.lister

import androidx.appsearch.app.AppSearchSchema
import com.google.android.appfunctions.agent.AppFunctionAgentClient
import com.google.android.appfunctions.agent.data.AppFunctionMetadataSnapshot
import com.google.android.appfunctions.agent.data.SearchFunctionSpec
import com.google.android.appfunctions.agent.data.SearchSchemaSpec
import com.google.android.appfunctions.agent.CallbackRegistrationException

/** Lists App Functions. */
interface AppFunctionsLister {
  /** Gets all app functions. */
  suspend fun getAllAppFunctions(): List<AppFunctionMetadataSnapshot>

  /** Search for app functions that match the given search specification. */
  suspend fun searchAppFunctions(
    searchFunctionSpec: SearchFunctionSpec
  ): List<AppFunctionMetadataSnapshot>

  /** Search for app search schemas that match the given search specification. */
  suspend fun searchAppSearchSchemas(
    searchSchemaSpec: SearchSchemaSpec
  ): AppSearchSchema

  /** Checks whether a function is currently enabled. */
  suspend fun isFunctionCurrentlyEnabled(
    packageName: String,
    functionId: String
  ): Boolean

  /** Registers [callback] to be notified of app function changes. */
  @Throws(CallbackRegistrationException::class)
  suspend fun registerAppFunctionChangeCallback(
    callback: AppFunctionAgentClient.AppFunctionChangeCallback
  )

  /** Unregisters a previously registered [callback]. */
  @Throws(CallbackRegistrationException::class)
  suspend fun unregisterAppFunctionChangeCallback(
    callback: AppFunctionAgentClient.AppFunctionChangeCallback
  )
}
