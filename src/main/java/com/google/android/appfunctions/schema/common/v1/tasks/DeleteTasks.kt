package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Deletes one or more tasks. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "deleteTasks",
    version = 1,
)
/**
 * Same contract as DeleteTaskCategories: the result lists only successfully deleted IDs, which can
 * be a subset of taskIds; an empty result means nothing was deleted.
 */
public interface DeleteTasks {
  /**
   * Deletes one or more tasks.
   *
   * @param taskIds The IDs of the tasks to delete
   * @return The list of task IDs that were successfully deleted
   * @throws IllegalArgumentException If any of the task IDs are invalid
   * @throws SecurityException If the user does not have permission to delete tasks
   */
  public suspend fun deleteTasks(
      appFunctionContext: AppFunctionContext,
      taskIds: List<String>
  ): List<String>
}
