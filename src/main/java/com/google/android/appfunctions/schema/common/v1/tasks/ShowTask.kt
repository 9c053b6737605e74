package com.google.android.appfunctions.schema.common.v1.tasks

import android.app.PendingIntent
import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Displays a specific task in the app's UI. */
@AppFunctionSchemaDefinition(
    category = "tasks",
    name = "showTask",
    version = 1,
)
/**
 * Returns a PendingIntent rather than opening the UI directly, so the caller decides when to
 * launch it, and the launch runs with the app's own identity.
 */
public interface ShowTask {
  /**
   * Displays a specific task in the app's UI.
   *
   * @param taskId The unique identifier of the task to display
   * @return A PendingIntent that can be used to launch the app and show the specified task
   * @throws IllegalArgumentException If the task ID is invalid
   * @throws SecurityException If the user does not have permission to access the task
   * @throws IllegalStateException If the task cannot be displayed for internal reasons
   */
  public suspend fun showTask(
      appFunctionContext: AppFunctionContext,
      taskId: String
  ): PendingIntent
}
