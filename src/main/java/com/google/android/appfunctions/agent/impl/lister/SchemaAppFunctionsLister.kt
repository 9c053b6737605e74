/*
 * Lists and searches AppFunctions by querying AppSearch for static metadata documents, joined with
 * their runtime metadata documents, and turning each result into a snapshot. Each function's
 * parameters and return type come from the schema function manager, looked up by the category,
 * name and version in its static document. Every search opens a global search session and closes
 * it once all results are read. Change notifications work by reference counting. The first
 * registered callback registers an AppSearch observer and starts a debounced collector, and
 * removing the last callback unregisters the observer and cancels the collector.
 */
package com.google.android.appfunctions.agent.impl.lister

import android.content.Context
import android.util.Log
import androidx.appsearch.app.AppSearchSchema
import androidx.appsearch.app.DocumentClassMappingContext
import androidx.appsearch.app.GlobalSearchSession
import androidx.appsearch.app.JoinSpec
import androidx.appsearch.app.SearchResult
import androidx.appsearch.app.SearchSpec
import androidx.appsearch.app.SetSchemaRequest
import androidx.appsearch.observer.DocumentChangeInfo
import androidx.appsearch.observer.ObserverSpec
import androidx.appsearch.observer.SchemaChangeInfo
import androidx.appsearch.platformstorage.PlatformStorage
import com.google.android.appfunctions.AppFunctionMetadata
import com.google.android.appfunctions.agent.AppFunctionAgentClient
import com.google.android.appfunctions.agent.data.AppFunctionMetadataSnapshot
import com.google.android.appfunctions.agent.data.SchemaMetadata
import com.google.android.appfunctions.agent.data.SearchFunctionSpec
import com.google.android.appfunctions.agent.data.SearchSchemaSpec
import com.google.android.appfunctions.agent.utils.SearchSpecUtils
import com.google.android.appfunctions.schema.agent.GetSchemaAppFunctionMetadataRequest
import com.google.android.appfunctions.schema.agent.SchemaFunctionManager
import java.util.NoSuchElementException
import java.util.concurrent.Executor
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * AppFunction lister implementation to list and search all AppFunctions as
 * [AppFunctionMetadataSnapshot]s, resolved through their schema {category, name, version}.
 *
 * @property executor The [Executor] for flow observer/callbacks.
 */
class SchemaAppFunctionsLister(
  private val context: Context,
  private val executor: Executor,
  private val observePackageName: String,
  private val observeDebounceDuration: Duration,
  private val schemaFunctionManager: SchemaFunctionManager,
) : AppFunctionsLister {
  /**
   * Runs the observer collection on the supplied executor, so listener callbacks are invoked on
   * that executor's threads.
   */
  private val coroutineScope = CoroutineScope(executor.asCoroutineDispatcher())
  /**
   * Non-null only while the merged change flows are being collected; onStartObserving checks it so
   * that it never starts a second collector.
   */
  private var observerJob: Job? = null

  // AppFunction observers to notify a client that AppFunctions have changed.
  private val appFunctionChangeListenersLock = Mutex()
  /**
   * Read and changed only while holding appFunctionChangeListenersLock, both when callbacks are
   * registered or removed and while they are being notified.
   */
  private val appFunctionChangeListeners:
    MutableSet<AppFunctionAgentClient.AppFunctionChangeCallback> =
    mutableSetOf()

  /**
   * Lazy, so the instance registered with AppSearch is the same one later passed to
   * unregisterObserverCallback and whose flows are collected. The two predicates decide which
   * document and schema changes count.
   */
  private val appFunctionSchemaFlowObserver by lazy {
    AppSearchFlowObserver(
      executor,
      ::isStaticOrRuntimeMetadataDocumentUpdated,
      ::isStaticOrRuntimeMetadataSchemaUpdated,
    )
  }

  /**
   * A runtime value of 0 defers to the static default, 1 forces enabled and 2 forces disabled. For
   * example, enabled=0 with enabledByDefault=false gives false. Any other value throws
   * IllegalStateException.
   */
  private fun computeEffectivelyEnabled(
    staticMetadata: AppFunctionStaticMetadata,
    runtimeMetadata: AppFunctionRuntimeMetadata,
  ): Boolean =
    when (runtimeMetadata.enabled.toInt()) {
      0 -> staticMetadata.enabledByDefault
      1 -> true
      2 -> false
      else -> error("Unknown AppFunction state: ${runtimeMetadata.enabled}.")
    }

  /**
   * Returns null, after logging, when the joined runtime document is missing or the function's
   * schema cannot be resolved; otherwise it combines both documents with the schema-provided
   * metadata.
   */
  private fun createAppFunctionMetadataSnapshot(
    searchResult: SearchResult
  ): AppFunctionMetadataSnapshot? {
    // The runtime metadata document is joined onto the static metadata search result.
    val runtimeMetadata: AppFunctionRuntimeMetadata? =
      searchResult.joinedResults
        .lastOrNull()
        ?.genericDocument
        ?.toDocumentClass(AppFunctionRuntimeMetadata::class.java, DocumentClassMappingContext(null, null))
    if (runtimeMetadata == null) {
      return null.also { Log.d(TAG, "Missing AppFunctionRuntimeMetadata document.") }
    }

    val staticMetadata =
      searchResult.genericDocument.toDocumentClass(AppFunctionStaticMetadata::class.java, DocumentClassMappingContext(null, null))
    // Resolution needs all three schema fields and a schema the manager knows.
    val functionMetadata = getAppFunctionMetadataBySchema(staticMetadata)
    if (functionMetadata == null) {
      return null.also { Log.d(TAG, "Unable to resolve AppFunctionMetadata.") }
    }

    // A missing display-name resource becomes 0 and a missing caller restriction becomes false.
    return AppFunctionMetadataSnapshot(
      staticMetadata.packageName,
      staticMetadata.functionId,
      computeEffectivelyEnabled(staticMetadata, runtimeMetadata),
      functionMetadata.parameters,
      functionMetadata.returnType,
      getSchemaMetadata(staticMetadata),
      staticMetadata.displayNameStringRes?.toInt() ?: 0,
      staticMetadata.restrictCallersWithExecuteAppFunctions ?: false,
    )
  }

  /**
   * Builds a session whose AppSearch work runs on the same executor, and suspends until the future
   * completes.
   */
  private suspend fun createSearchSession(context: Context): GlobalSearchSession =
    PlatformStorage.createGlobalSearchSessionAsync(
        PlatformStorage.GlobalSearchContext.Builder(context).setWorkerExecutor(executor).build()
      )
      .await()

  /**
   * The function id and enabledByDefault come from the static document, while namespace,
   * description, parameters and return type come from the schema registry.
   */
  private fun getAppFunctionMetadataBySchema(
    staticMetadata: AppFunctionStaticMetadata
  ): AppFunctionMetadata? {
    val schemaMetadata = getSchemaMetadata(staticMetadata)
    if (schemaMetadata == null) {
      return null
    }
    val schemaAppFunctionMetadata =
      schemaFunctionManager.getSchemaAppFunctionMetadata(
        GetSchemaAppFunctionMetadataRequest(
          schemaMetadata.schemaCategory,
          schemaMetadata.schemaName,
          schemaMetadata.schemaVersion,
        )
      )
    // An unknown schema is logged with the document's own category, name and version, then skipped
    // by returning null.
    if (schemaAppFunctionMetadata == null) {
      Log.w(
        TAG,
        buildString {
          append("Unknown schema ")
          append("[category=")
          append(staticMetadata.schemaCategory)
          append(", name=")
          append(staticMetadata.schemaName)
          append(", version=")
          append(staticMetadata.schemaVersion)
          append("]")
        },
      )
      return null
    }

    return AppFunctionMetadata(
      staticMetadata.functionId,
      schemaAppFunctionMetadata.namespace,
      staticMetadata.enabledByDefault,
      schemaAppFunctionMetadata.description,
      schemaAppFunctionMetadata.parameters,
      schemaAppFunctionMetadata.returnType,
    )
  }

  /**
   * Throws IllegalStateException through check when zero schemas, or more than one, carry the
   * class's simple name as their type.
   */
  private fun <T : Any> getAppSearchSchema(clazz: Class<T>): AppSearchSchema {
    // The built request can hold more schemas than the one for clazz, so only the schema typed by
    // the simple class name is kept.
    val matchingSchemas =
      SetSchemaRequest.Builder().addDocumentClasses(clazz).build().schemas.filter {
        it.schemaType == clazz.simpleName
      }
    check(matchingSchemas.size == 1) {
      "Request exactly one matching schema. " +
        "But [${matchingSchemas.size}] were found for $clazz"
    }
    return matchingSchemas.single()
  }

  /**
   * Returns null if any of category, name or version is missing; the version is narrowed with
   * toInt.
   */
  private fun getSchemaMetadata(staticMetadata: AppFunctionStaticMetadata): SchemaMetadata? {
    val schemaCategory = staticMetadata.schemaCategory
    val schemaName = staticMetadata.schemaName
    val schemaVersion = staticMetadata.schemaVersion
    if (schemaCategory == null || schemaName == null || schemaVersion == null) {
      return null
    }
    return SchemaMetadata(schemaCategory, schemaName, schemaVersion.toInt())
  }

  /**
   * Uses contains rather than equality on the schema name, so any schema name that includes the
   * class name matches, as long as the namespace is exactly right.
   */
  private fun isStaticOrRuntimeMetadataDocumentUpdated(changeInfo: DocumentChangeInfo): Boolean {
    val isAppFunctionsDocumentChanged =
      changeInfo.namespace == APP_FUNCTIONS_NAMESPACE &&
        changeInfo.schemaName.contains("AppFunctionStaticMetadata")
    val isRuntimeMetadataDocumentChanged =
      changeInfo.namespace == APP_FUNCTIONS_RUNTIME_NAMESPACE &&
        changeInfo.schemaName.contains("AppFunctionRuntimeMetadata")
    return isAppFunctionsDocumentChanged || isRuntimeMetadataDocumentChanged
  }

  /**
   * Schema changes carry no namespace here, so only the changed schema names are checked, against
   * the same two substrings.
   */
  private fun isStaticOrRuntimeMetadataSchemaUpdated(changeInfo: SchemaChangeInfo): Boolean {
    val isAppFunctionsSchemaChanged =
      changeInfo.changedSchemaNames.any { it.contains("AppFunctionStaticMetadata") }
    val isRuntimeMetadataSchemaChanged =
      changeInfo.changedSchemaNames.any { it.contains("AppFunctionRuntimeMetadata") }
    return isAppFunctionsSchemaChanged || isRuntimeMetadataSchemaChanged
  }

  /**
   * The merged flows are debounced, so a burst of changes closer together than
   * observeDebounceDuration produces one notification after the burst goes quiet.
   */
  private fun onStartObserving() {
    if (observerJob != null) return
    observerJob =
      coroutineScope.launch {
        merge(appFunctionSchemaFlowObserver.documentChangedFlow, appFunctionSchemaFlowObserver.schemaChangedFlow)
          .debounce(observeDebounceDuration)
          .collect {
            // Listeners are called while holding the mutex, so register and unregister calls wait
            // until the notification round finishes.
            appFunctionChangeListenersLock.withLock {
              for (listener in appFunctionChangeListeners) {
                listener.onAppFunctionsChanged()
              }
            }
          }
      }
  }

  /**
   * Cancelling and clearing the job lets a later onStartObserving launch a fresh collector.
   */
  private fun onStopObserving() {
    observerJob?.cancel()
    observerJob = null
  }

  /**
   * Each filter argument is passed on to SearchSpecUtils to build the query expressions for the
   * static and runtime documents.
   */
  private suspend fun searchAppFunctionMetadataSnapshot(
    packageNames: Set<String>? = null,
    functionIds: Set<String>? = null,
    schemaCategory: String? = null,
    schemaName: String? = null,
    schemaVersion: Int? = null,
  ): List<AppFunctionMetadataSnapshot> {
    return createSearchSession(context).use { globalSearchSession ->
      val runtimeSearchSpec: SearchSpec =
        SearchSpec.Builder()
          .addFilterNamespaces(APP_FUNCTIONS_RUNTIME_NAMESPACE)
          .addFilterDocumentClasses(AppFunctionRuntimeMetadata::class.java)
          .addFilterPackageNames(SYSTEM_PACKAGE_NAME)
          .setVerbatimSearchEnabled(true)
          .build()
      // The nested runtime query is narrowed by package and function id only, because the schema
      // filters apply to static documents.
      val runtimeQuery =
        SearchSpecUtils.getSearchRuntimeMetadataQueryExpression(packageNames, functionIds)

      val searchSpec =
        SearchSpec.Builder()
          .addFilterNamespaces(APP_FUNCTIONS_NAMESPACE)
          .addFilterDocumentClasses(AppFunctionStaticMetadata::class.java)
          .addFilterPackageNames(SYSTEM_PACKAGE_NAME)
          .setVerbatimSearchEnabled(true)
          .setNumericSearchEnabled(true)
          .setJoinSpec(
            JoinSpec.Builder("appFunctionStaticMetadataQualifiedId")
              .setNestedSearch(runtimeQuery, runtimeSearchSpec)
              .build()
          )
          .build()
      val query =
        SearchSpecUtils.getSearchStaticMetadataQueryExpression(
          packageNames,
          functionIds,
          schemaCategory,
          schemaName,
          schemaVersion,
        )
      // Results are read before use closes the session.
      globalSearchSession.search(query, searchSpec).readAll(::createAppFunctionMetadataSnapshot)
    }
  }

  /**
   * Passes no filters to the shared search.
   */
  override suspend fun getAllAppFunctions(): List<AppFunctionMetadataSnapshot> =
    searchAppFunctionMetadataSnapshot()

  /**
   * Throws NoSuchElementException when no snapshot matches and IllegalStateException when more
   * than one does, so a returned value always comes from exactly one match.
   */
  override suspend fun isFunctionCurrentlyEnabled(
    packageName: String,
    functionId: String,
  ): Boolean {
    val functionMetadataSnapshots =
      searchAppFunctionMetadataSnapshot(setOf(packageName), setOf(functionId))
    when {
      functionMetadataSnapshots.isEmpty() ->
        throw NoSuchElementException(
          "Cannot resolve AppFunction with {packageName=$packageName, functionId=$functionId}."
        )
      functionMetadataSnapshots.size > 1 -> error("Expect exactly one snapshot.")
    }
    return functionMetadataSnapshots.single().isEffectivelyEnabled
  }

  /**
   * Only the transition from zero listeners registers the AppSearch observer for
   * observePackageName and starts collecting. Because listeners are kept in a set, registering the
   * same callback twice stores it once.
   */
  override suspend fun registerAppFunctionChangeCallback(
    callback: AppFunctionAgentClient.AppFunctionChangeCallback
  ) {
    appFunctionChangeListenersLock.withLock {
      // Start observing if we don't have any listeners.
      if (appFunctionChangeListeners.isEmpty()) {
        createSearchSession(context).let { globalSearchSession ->
          globalSearchSession.registerObserverCallback(
            observePackageName,
            ObserverSpec.Builder().build(),
            executor,
            appFunctionSchemaFlowObserver,
          )
          onStartObserving()
        }
      }

      appFunctionChangeListeners.add(callback)
    }
  }

  /**
   * The function id filter is not forwarded, so matching uses only package names and schema
   * fields.
   */
  override suspend fun searchAppFunctions(
    searchFunctionSpec: SearchFunctionSpec
  ): List<AppFunctionMetadataSnapshot> {
    return searchAppFunctionMetadataSnapshot(
      packageNames = searchFunctionSpec.packageNames,
      schemaCategory = searchFunctionSpec.schemaCategory,
      schemaName = searchFunctionSpec.schemaName,
      schemaVersion = searchFunctionSpec.schemaVersion,
    )
  }

  /**
   * The schema type is loaded as a class by reflection. A missing class becomes
   * NoSuchElementException, while a match-count failure in getAppSearchSchema propagates as
   * IllegalStateException.
   */
  override suspend fun searchAppSearchSchemas(searchSchemaSpec: SearchSchemaSpec): AppSearchSchema {
    return try {
      getAppSearchSchema(Class.forName(searchSchemaSpec.documentClassSchemaType))
    } catch (_: ClassNotFoundException) {
      throw NoSuchElementException("Cannot find AppSearchSchema according to $searchSchemaSpec")
    }
  }

  /**
   * The empty check runs even when the callback was never registered, so with no listeners left
   * the observer is unregistered and collection stops again.
   */
  override suspend fun unregisterAppFunctionChangeCallback(
    callback: AppFunctionAgentClient.AppFunctionChangeCallback
  ) {
    appFunctionChangeListenersLock.withLock {
      appFunctionChangeListeners.remove(callback)
      if (appFunctionChangeListeners.isEmpty()) {
        createSearchSession(context).let { globalSearchSession ->
          globalSearchSession.unregisterObserverCallback(observePackageName, appFunctionSchemaFlowObserver)
          onStopObserving()
        }
      }
    }
  }

  /**
   * Static and runtime documents are searched only under SYSTEM_PACKAGE_NAME, each in its own
   * namespace.
   */
  companion object {
    private const val TAG = "AppFunctions"
    private const val APP_FUNCTIONS_NAMESPACE = "app_functions"
    private const val APP_FUNCTIONS_RUNTIME_NAMESPACE = "app_functions_runtime"
    private const val SYSTEM_PACKAGE_NAME = "android"
  }
}
