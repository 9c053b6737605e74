/*
 * Lists the CalendarEventModule implementation classes, here only V15CalendarEventModule.
 */
@file:JvmName("CalendarEventModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.calendar.calendarevent

internal val calendarEventModules: List<Class<out CalendarEventModule>> = listOf(
    V15CalendarEventModule::class.java
)
