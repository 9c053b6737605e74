/*
 * Lists the PreferredWebsModule implementation classes, here only V15PreferredWebsModule.
 */
@file:JvmName("PreferredWebsModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.webs

val preferredWebsModules = listOf<Class<out PreferredWebsModule>>(
    V15PreferredWebsModule::class.java,
)
