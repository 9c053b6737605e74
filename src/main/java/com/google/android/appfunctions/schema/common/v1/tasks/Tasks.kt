package com.google.android.appfunctions.schema.common.v1.tasks

/** Schema category name for the tasks functions. */
private const val TASKS_CATEGORY = "tasks"
