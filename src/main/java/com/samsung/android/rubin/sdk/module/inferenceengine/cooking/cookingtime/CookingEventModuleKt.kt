/*
 * Exposes a fixed list of cooking event module implementation classes, which holds only the V26
 * module.
 */
@file:JvmName("CookingEventModuleKt")

package com.samsung.android.rubin.sdk.module.inferenceengine.cooking.cookingtime

private val cookingEventModules = listOf<Class<out CookingEventModule>>(
    V26CookingEventModule::class.java
)

public fun getCookingEventModules(): List<Class<out CookingEventModule>> {
    return cookingEventModules
}
