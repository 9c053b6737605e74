/*
 * Lists the GeneralPreferredContentCount implementation classes; the list holds one entry,
 * V30GeneralPreferredContentCount.
 */
@file:JvmName("GeneralPreferredContentCountKt")

package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.count

val countModules: List<Class<out GeneralPreferredContentCount>> = listOf(
    V30GeneralPreferredContentCount::class.java
)
