/*
 * Lists the DrivingEventModule implementation classes, which here is the single class
 * V15DrivingEventModule.
 */
@file:JvmName("DrivingEventModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.driving.event

internal val drivingEventModules: List<Class<out DrivingEventModule>> =
    listOf(V15DrivingEventModule::class.java)
