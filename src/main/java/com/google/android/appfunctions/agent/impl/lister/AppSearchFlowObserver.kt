package com.google.android.appfunctions.agent.impl.lister

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import androidx.appsearch.observer.DocumentChangeInfo
import androidx.appsearch.observer.ObserverCallback
import androidx.appsearch.observer.SchemaChangeInfo
import java.util.concurrent.Executor

/**
 * An AppSearch observer callback that connects incoming AppSearch notifications to [Flow]
 * operations.
 *
 * @param documentChangeFilter Additional filtering on document change
 * @param schemaChangeFilter Additional filtering on schema change.
 */
class AppSearchFlowObserver(
  executors: Executor,
  private val documentChangeFilter: ((DocumentChangeInfo) -> Boolean)? = null,
  private val schemaChangeFilter: ((SchemaChangeInfo) -> Boolean)? = null
) : ObserverCallback {
  private val coroutineContext: CoroutineDispatcher = executors.asCoroutineDispatcher()
  /**
   * Coroutines launched here run on the given executor, so the order in which emissions reach
   * subscribers depends on that executor.
   */
  private val coroutineScope: CoroutineScope = CoroutineScope(coroutineContext)

  /**
   * Has no replay or buffer. A notification that arrives while nothing is collecting is dropped,
   * and emit waits for all current collectors.
   */
  private val _documentChangedFlow = MutableSharedFlow<DocumentChangeInfo>()

  /** A flow for document change notifications. */
  val documentChangedFlow: SharedFlow<DocumentChangeInfo> = _documentChangedFlow

  private val _onSchemaChangedFlow = MutableSharedFlow<SchemaChangeInfo>()

  /** A flow for schema change notifications. */
  val schemaChangedFlow: SharedFlow<SchemaChangeInfo> = _onSchemaChangedFlow

  override fun onDocumentChanged(changeInfo: DocumentChangeInfo) {
    // A null filter lets every notification through.
    if (documentChangeFilter == null || documentChangeFilter.invoke(changeInfo)) {
      // Emits in a new coroutine so a slow collector does not block the AppSearch callback.
      coroutineScope.launch { _documentChangedFlow.emit(changeInfo) }
    }
  }

  override fun onSchemaChanged(changeInfo: SchemaChangeInfo) {
    if (schemaChangeFilter == null || schemaChangeFilter.invoke(changeInfo)) {
      coroutineScope.launch { _onSchemaChangedFlow.emit(changeInfo) }
    }
  }
}
