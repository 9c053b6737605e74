/*
 * Registers SettingsModule implementation classes; the list holds only V30SettingsModule.
 */
@file:JvmName("SettingsModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.settings


val settingsModules: List<Class<out SettingsModule>> = listOf(
    V30SettingsModule::class.java
)
