/*
 * Lists the rank gap implementation classes. V22RankGapModule is the only entry.
 */
@file:JvmName("RankGapModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.apppreference.rankgap

val rankGapModules: List<Class<out RankGapModule>> = listOf(
    V22RankGapModule::class.java
)
