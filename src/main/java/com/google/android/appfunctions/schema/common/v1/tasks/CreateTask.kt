package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Creates a new task. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "createTask",
    version = 1,
)
/**
 * Category, name and version in the annotation identify this schema; the category literal matches
 * the other tasks interfaces and is kept identical when editing any of them.
 */
public interface CreateTask {
  /**
   * Creates a new task.
   *
   * @param createTaskParams The parameters for creating the new task
   * @return The newly created task
   * @throws IllegalArgumentException If the task parameters are invalid
   * @throws SecurityException If the user does not have permission to create tasks
   * @throws IllegalStateException If task creation fails for internal reasons
   */
  public suspend fun createTask(
      appFunctionContext: AppFunctionContext,
      createTaskParams: CreateTaskParams
  ): Task
}
