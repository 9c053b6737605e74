@file:JvmName("PreferredValuesModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.values

/**
 * Java code sees this as PreferredValuesModuleKt.preferredValuesModules, per the file's
 * JvmName.
 */
val preferredValuesModules: List<Class<out PreferredValuesModule>> = listOf(
	V15PreferredValuesModule::class.java
)
