/*
 * Builds an AppFunctionDocument by running a configuration block on a fresh Builder, then calling
 * build.
 */
package com.google.android.appfunctions

inline fun appFunctionDocument(
        block: AppFunctionDocument.Builder.() -> Unit
): AppFunctionDocument {
    val builder = AppFunctionDocument.Builder()
    builder.block()
    return builder.build()
}


/**
 * Same flow, but suspend lets the block call suspending functions before build runs.
 */
suspend inline fun suspendAppFunctionDocument(
        block: suspend AppFunctionDocument.Builder.() -> Unit
): AppFunctionDocument {
    val builder = AppFunctionDocument.Builder()
    builder.block()
    return builder.build()
}
