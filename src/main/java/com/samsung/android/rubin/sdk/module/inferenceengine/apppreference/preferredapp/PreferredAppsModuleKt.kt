/*
 * Lists the versioned PreferredAppsModule implementation classes, V15 first and V24 second.
 */
@file:JvmName("PreferredAppsModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.preferredapp

val preferredAppsModules: List<Class<out PreferredAppsModule>> = listOf(
    V15PreferredAppsModule::class.java,
    V24PreferredAppsModule::class.java
)
