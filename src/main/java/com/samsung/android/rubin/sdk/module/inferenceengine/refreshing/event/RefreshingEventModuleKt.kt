/*
 * Lists the RefreshingEventModule implementation classes in order: V16RefreshingEventModule, then
 * V24RefreshingEventModule.
 */
@file:JvmName("RefreshingEventModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.event

val refreshingEventModules = listOf<Class<out RefreshingEventModule>>(
    V16RefreshingEventModule::class.java,
    V24RefreshingEventModule::class.java
)
