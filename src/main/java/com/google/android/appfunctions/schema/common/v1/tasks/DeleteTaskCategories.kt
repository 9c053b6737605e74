package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Deletes one or more task categories. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "deleteTaskCategories",
    version = 1,
)
/**
 * The result holds only the IDs actually deleted, so it may be shorter than taskCategoryIds;
 * comparing the two lists shows which IDs were not removed.
 */
public interface DeleteTaskCategories {
  /**
   * Deletes one or more task categories.
   *
   * @param taskCategoryIds The IDs of the task categories to delete
   * @return The list of task category IDs that were successfully deleted
   * @throws IllegalArgumentException If any of the task category IDs are invalid
   * @throws SecurityException If the user does not have permission to delete task categories
   */
  public suspend fun deleteTaskCategories(
      appFunctionContext: AppFunctionContext,
      taskCategoryIds: List<String>
  ): List<String>
}
