/*
 * Lists the module classes the facade checks by version.
 */
@file:JvmName("TpoContextModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.tpocontext

val tpoContextModules: List<Class<out TpoContextModule>> = listOf(V22TpoContextModule::class.java)
