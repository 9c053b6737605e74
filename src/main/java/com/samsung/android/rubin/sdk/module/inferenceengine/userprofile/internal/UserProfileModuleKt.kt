/*
 * Lists the UserProfileModule implementation classes; it holds only V15UserProfileModule.
 */
@file:JvmName("UserProfileModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.userprofile.internal

internal val userProfileModules: List<Class<out UserProfileModule>> = listOf(V15UserProfileModule::class.java)
