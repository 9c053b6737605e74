/*
 * Picks from a list of classes the newest one whose RequireRunestone version does not exceed the
 * installed Runestone version, then builds it with its first constructor and the given args.
 * Classes without the annotation count as 0.0.
 */
@file:JvmName("AppVersionKt")

package com.samsung.android.rubin.sdk.common

import android.content.Context

/**
 * This constant will be matched when there is no [RequireRunestone] on the target specified
 */
val UNKNOWN_VERSION = AppVersion("0.0")

inline fun <reified T> List<Class<*>>.getLatestModule(ctx: Context, vararg args: Any?): T {
    val appVersion = RunestoneVersion(ctx).appVersion
    return getLatestModule(appVersion, *args)
}

inline fun <reified T> List<Class<*>>.getLatestModule(
    runestoneVersion: String,
    vararg args: Any?
): T {
    val minimumVersion = AppVersion(runestoneVersion)

    return this
        .map {
            RunestoneModule(
                it,
                it.getRunestoneVersion() ?: UNKNOWN_VERSION
            )
        }
        .filter { it.version <= minimumVersion }
        .maxByOrNull { it.version }
        ?.clazz
        ?.constructors
        ?.firstOrNull()
        ?.newInstance(*args) as T
}

fun Class<*>.getRunestoneVersion() = getAnnotation(RequireRunestone::class.java)?.let {
    AppVersion(it.version)
}
