/*
 * Marks experimental classes, functions and parameters; kept in compiled output, invisible to
 * reflection.
 */
package com.google.android.appfunctions

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
)
annotation class AppFunctionExperimental
