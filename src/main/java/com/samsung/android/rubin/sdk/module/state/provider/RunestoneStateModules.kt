/*
 * Lists the RunestoneStateModule implementation classes, holding one entry,
 * V20RunestoneStateModule.
 */
@file:JvmName("RunestoneStateModuleKt")

package com.samsung.android.rubin.sdk.module.state.provider

internal val runestoneStateModules: List<Class<out RunestoneStateModule>> = listOf(
    V20RunestoneStateModule::class.java
)
