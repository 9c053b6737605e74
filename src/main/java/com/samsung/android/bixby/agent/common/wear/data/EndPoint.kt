/*
 * Gson-mapped endpoint made of an alias name and a URL, both nullable and empty by default.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class EndPoint(
        @SerializedName("aliasName")
        val aliasName: String? = "",
        @SerializedName("url")
        val url: String? = ""
)
