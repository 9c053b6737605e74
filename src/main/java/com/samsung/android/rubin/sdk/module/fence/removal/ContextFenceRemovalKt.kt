/*
 * Lists the ContextFenceRemoval implementation classes; it holds only V30ContextFenceRemoval.
 */
package com.samsung.android.rubin.sdk.module.fence.removal

val removalModules = listOf<Class<out ContextFenceRemoval>>(V30ContextFenceRemoval::class.java)
