/*
 * Gson-mapped holder for one authCode string, empty by default.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class AuthCode(
    @SerializedName("authCode")
    val authCode: String = ""
)
