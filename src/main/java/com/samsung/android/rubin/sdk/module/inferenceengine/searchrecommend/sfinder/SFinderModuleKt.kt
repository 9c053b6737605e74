/*
 * Lists the SFinderModule implementation classes; V30SFinderModule is the only entry.
 */
@file:JvmName("SFinderModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.sfinder

internal val sFinderModules: List<Class<out SFinderModule>> = listOf(
    V30SFinderModule::class.java
)
