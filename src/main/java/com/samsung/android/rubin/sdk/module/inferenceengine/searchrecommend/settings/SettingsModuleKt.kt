@file:JvmName("SettingsModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.searchrecommend.settings

import collections.ListFactory

val settingsModules: List<Class<out SettingsModule>> = ListFactory.listOf(
    V30SettingsModule::class.java
)
