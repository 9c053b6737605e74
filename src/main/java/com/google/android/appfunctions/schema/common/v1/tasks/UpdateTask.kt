package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Updates an existing task. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "updateTask",
    version = 1,
)
/**
 * Partial update: updateTaskParams carries only the fields to change, and fields left out keep
 * their stored values. The returned Task reflects the state after the update.
 */
public interface UpdateTask {
  /**
   * Updates an existing task.
   *
   * @param updateTaskParams The parameters for updating the task, containing only the fields to be
   *   modified
   * @return The updated task
   * @throws IllegalArgumentException If the update parameters are invalid
   * @throws SecurityException If the user does not have permission to update tasks
   * @throws IllegalStateException If task update fails for internal reasons
   */
  public suspend fun updateTask(
      appFunctionContext: AppFunctionContext,
      updateTaskParams: UpdateTaskParams
  ): Task
}
