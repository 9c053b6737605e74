package com.google.android.appfunctions.agent.impl.lister

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import u.a_2
import u.b_2
import u.d_2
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
  private val documentChangeFilter: ((a_2) -> Boolean)? = null,
  private val schemaChangeFilter: ((d_2) -> Boolean)? = null
) : b_2 {
  private val coroutineContext: ExecutorCoroutineDispatcher = executors.asCoroutineDispatcher()
  /**
   * Coroutines launched here run on the given executor, so the order in which emissions reach
   * subscribers depends on that executor.
   */
  private val coroutineScope: CoroutineScope = CoroutineScope(coroutineContext)

  /**
   * Has no replay or buffer. A notification that arrives while nothing is collecting is dropped,
   * and emit waits for all current collectors.
   */
  private val _documentChangedFlow = MutableSharedFlow<a_2>()

  /** A flow for document change notifications. */
  val documentChangedFlow: SharedFlow<a_2> = _documentChangedFlow

  private val _onSchemaChangedFlow = MutableSharedFlow<d_2>()

  /** A flow for schema change notifications. */
  val schemaChangedFlow: SharedFlow<d_2> = _onSchemaChangedFlow

  override fun onDocumentChanged(changeInfo: a_2) {
    // A null filter lets every notification through.
    if (documentChangeFilter == null || documentChangeFilter.invoke(changeInfo)) {
      // Emits in a new coroutine so a slow collector does not block the AppSearch callback.
      coroutineScope.launch { _documentChangedFlow.emit(changeInfo) }
    }
  }

  override fun onSchemaChanged(changeInfo: d_2) {
    if (schemaChangeFilter == null || schemaChangeFilter.invoke(changeInfo)) {
      coroutineScope.launch { _onSchemaChangedFlow.emit(changeInfo) }
    }
  }
}
