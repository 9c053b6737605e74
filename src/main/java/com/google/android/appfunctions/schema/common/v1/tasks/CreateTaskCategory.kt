package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Creates a new task category. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "createTaskCategory",
    version = 1,
)
/**
 * Mirrors CreateTask for categories: one params object in, the created TaskCategory out. Invalid
 * params, missing permission and internal failure each map to a distinct exception type.
 */
public interface CreateTaskCategory {
  /**
   * Creates a new task category.
   *
   * @param createTaskCategoryParams The parameters for creating the new task category
   * @return The newly created task category
   * @throws IllegalArgumentException If the task category parameters are invalid
   * @throws SecurityException If the user does not have permission to create task categories
   * @throws IllegalStateException If task category creation fails for internal reasons
   */
  public suspend fun createTaskCategory(
      appFunctionContext: AppFunctionContext,
      createTaskCategoryParams: CreateTaskCategoryParams
  ): TaskCategory
}
