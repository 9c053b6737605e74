/*
 * Lists the GeneralPreferredContentAnalysis implementation classes; the list holds one entry,
 * V30GeneralPreferredContentAnalysis.
 */
@file:JvmName("GeneralPreferredContentAnalysisKt")

package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.analysis

val analysisModules: List<Class<out GeneralPreferredContentAnalysis>> = listOf(
    V30GeneralPreferredContentAnalysis::class.java
)
