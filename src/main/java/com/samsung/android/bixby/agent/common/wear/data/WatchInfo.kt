/*
 * Nullable watch identifiers, each defaulting to an empty string rather than null.
 */
package com.samsung.android.bixby.agent.common.wear.data

data class WatchInfo(
    val deviceId:String? = "",
    val watchAliasName: String? = "",
    val btAddress:String? = ""
)
