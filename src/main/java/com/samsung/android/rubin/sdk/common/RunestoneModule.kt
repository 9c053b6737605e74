/*
 * Pairs a module class with its required Runestone version for selection.
 */
package com.samsung.android.rubin.sdk.common

data class RunestoneModule(val clazz: Class<*>, val version: AppVersion)
