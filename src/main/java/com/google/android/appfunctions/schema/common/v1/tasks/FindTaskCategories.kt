package com.google.android.appfunctions.schema.common.v1.tasks

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Finds task categories matching search criteria. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "findTaskCategories",
    version = 1,
)
/**
 * Search criteria travel in one params object rather than separate arguments. When nothing
 * matches, the result is an empty list; invalid criteria throw IllegalArgumentException instead.
 */
public interface FindTaskCategories {
  /**
   * Finds task categories matching search criteria.
   *
   * @param findTaskCategoriesParams The parameters for finding task categories
   * @return A list of matching task categories
   * @throws IllegalArgumentException If the search parameters are invalid
   * @throws SecurityException If the user does not have permission to access task categories
   * @throws IllegalStateException If the search fails for internal reasons
   */
  public suspend fun findTaskCategories(
      appFunctionContext: AppFunctionContext,
      findTaskCategoriesParams: FindTaskCategoriesParams
  ): List<TaskCategory>
}
