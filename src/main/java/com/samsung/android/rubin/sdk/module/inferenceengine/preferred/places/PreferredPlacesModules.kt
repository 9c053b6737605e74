/*
 * Lists the implementation classes of PreferredPlacesModule, which is only
 * V15PreferredPlacesModule here.
 */
@file:JvmName("PreferredPlacesModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.preferred.places

val preferredPlacesModules: List<Class<out PreferredPlacesModule>> = listOf<Class<out PreferredPlacesModule>>(
    V15PreferredPlacesModule::class.java
)
