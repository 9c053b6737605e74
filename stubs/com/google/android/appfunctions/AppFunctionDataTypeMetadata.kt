// Stand-in for the app-functions library's data type metadata, which Maven Central does not serve: the
// constructor the schema inventory calls, compared by value like the metadata classes that hold it.
package com.google.android.appfunctions

public data class AppFunctionDataTypeMetadata(
    val id: String,
    val namespace: String,
    val type: Int,
    val isArray: Boolean,
    val isNullable: Boolean,
    val objectQualifiedName: String?,
)
