package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Finds tasks matching search criteria. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "findTasks",
    version = 1,
)
/**
 * The return type is a non-null List<Task>, so no matches come back as an empty list rather than
 * null; failures surface through the documented exceptions.
 */
public interface FindTasks {
  /**
   * Finds tasks matching search criteria.
   *
   * @param findTasksParams The parameters for finding tasks
   * @return A list of matching tasks
   * @throws IllegalArgumentException If the search parameters are invalid
   * @throws SecurityException If the user does not have permission to access tasks
   * @throws IllegalStateException If the search fails for internal reasons
   */
  public suspend fun findTasks(
      appFunctionContext: AppFunctionContext,
      findTasksParams: FindTasksParams
  ): List<Task>
}
