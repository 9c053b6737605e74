package com.google.android.appfunctions.schema.common.v1.tasks

import android.app.PendingIntent
import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Displays a specific task category in the app's UI. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "showTaskCategory",
    version = 1,
)
/**
 * Same pattern as ShowTask: the implementation builds a PendingIntent for the category screen and
 * returns it, so the caller decides when to send it. An invalid ID throws
 * IllegalArgumentException.
 */
public interface ShowTaskCategory {
  /**
   * Displays a specific task category in the app's UI.
   *
   * @param taskCategoryId The unique identifier of the task category to display
   * @return A PendingIntent that can be used to launch the app and show the specified task category
   * @throws IllegalArgumentException If the task category ID is invalid
   * @throws SecurityException If the user does not have permission to access the task category
   * @throws IllegalStateException If the task category cannot be displayed for internal reasons
   */
  public suspend fun showTaskCategory(
      appFunctionContext: AppFunctionContext,
      taskCategoryId: String
  ): PendingIntent
}
