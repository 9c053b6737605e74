// Stand-in for the app-functions library's schema annotation, which Maven Central does not serve: the
// members the schema interfaces of this app set.
package com.google.android.appfunctions.schema.common

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class AppFunctionSchemaDefinition(
    val category: String,
    val name: String,
    val version: Int,
)
