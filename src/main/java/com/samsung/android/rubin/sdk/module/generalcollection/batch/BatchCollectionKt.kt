/*
 * Lists the batch collection implementation classes; only one is registered here.
 */
@file:JvmName("BatchCollectionKt")

package com.samsung.android.rubin.sdk.module.generalcollection.batch

val batchCollectionModules: List<Class<out BatchCollection>> = listOf(
    V30BatchCollection::class.java
)
