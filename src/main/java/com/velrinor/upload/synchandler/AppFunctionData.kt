/*
 * Holds one app's identity, version, package name and app functions text.
 */
package com.velrinor.upload.synchandler

data class AppFunctionData(
    val id: String,
    val version: Long,
    val packageName: String,
    val appFunctions: String
)
