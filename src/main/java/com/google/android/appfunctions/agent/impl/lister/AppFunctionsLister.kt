package com.google.android.appfunctions.agent.impl.lister

import Fp.a_2
import com.google.android.appfunctions.agent.AppFunctionAgentClient
import com.google.android.appfunctions.agent.data.AppFunctionMetadataSnapshot
import com.google.android.appfunctions.agent.data.SearchFunctionSpec
import com.google.android.appfunctions.agent.data.SearchSchemaSpec
import r.h_2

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
  ): h_2

  /** Checks whether a function is currently enabled. */
  suspend fun isFunctionCurrentlyEnabled(
    packageName: String,
    functionId: String
  ): Boolean

  /** Registers [callback] to be notified of app function changes. */
  @Throws(a_2::class)
  suspend fun registerAppFunctionChangeCallback(
    callback: AppFunctionAgentClient.AppFunctionChangeCallback
  )

  /** Unregisters a previously registered [callback]. */
  @Throws(a_2::class)
  suspend fun unregisterAppFunctionChangeCallback(
    callback: AppFunctionAgentClient.AppFunctionChangeCallback
  )
}
