package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Gets tasks by their IDs. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "getTasks",
    version = 1,
)
/**
 * The result may be shorter than taskIds: IDs of deleted or missing tasks are dropped, not
 * returned as nulls, so result positions need not match input positions.
 */
public interface GetTasks {
  /**
   * Gets tasks by their IDs.
   *
   * @param taskIds The IDs of the tasks to fetch
   * @return A list of tasks matching the provided IDs. The order and count of the returned tasks
   *   reflects the existing tasks in the app's database. The implementation should filter out any
   *   task IDs that have been deleted or no longer exist.
   * @throws IllegalArgumentException If any of the task IDs are invalid
   * @throws SecurityException If the user does not have permission to access tasks
   */
  public suspend fun getTasks(
      appFunctionContext: AppFunctionContext,
      taskIds: List<String>
  ): List<Task>
}
