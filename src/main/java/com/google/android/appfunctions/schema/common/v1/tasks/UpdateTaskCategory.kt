package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Updates an existing task category. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "updateTaskCategory",
    version = 1,
)
/**
 * Same partial-update rule as UpdateTask: only fields present in updateTaskCategoryParams change.
 * The returned TaskCategory holds the post-update state, so callers need no separate fetch.
 */
public interface UpdateTaskCategory {
  /**
   * Updates an existing task category.
   *
   * @param updateTaskCategoryParams The parameters for updating the task category, containing only
   *   the fields to be modified
   * @return The updated task category
   * @throws IllegalArgumentException If the update parameters are invalid
   * @throws SecurityException If the user does not have permission to update task categories
   * @throws IllegalStateException If task category update fails for internal reasons
   */
  public suspend fun updateTaskCategory(
      appFunctionContext: AppFunctionContext,
      updateTaskCategoryParams: UpdateTaskCategoryParams
  ): TaskCategory
}
