/*
 * Lists the sleep pattern module implementation classes, here holding only V15SleepPatternModule.
 */
@file:JvmName("SleepPatternModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.sleeppattern

val sleepPatternModules: List<Class<out SleepPatternModule>> = listOf(
    V15SleepPatternModule::class.java
)
