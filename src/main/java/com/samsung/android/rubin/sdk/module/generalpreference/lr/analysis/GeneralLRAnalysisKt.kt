/*
 * Holds the GeneralLRAnalysis implementation classes, and the list contains only
 * V30GeneralLRAnalysis.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.analysis

val analysisModules: List<Class<out GeneralLRAnalysis>> = listOf(V30GeneralLRAnalysis::class.java)
