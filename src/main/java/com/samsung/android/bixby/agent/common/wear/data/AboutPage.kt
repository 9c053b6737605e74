/*
 * Gson-mapped holder for one appUpdateStatus string, empty by default.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class AboutPage(
    @SerializedName("appUpdateStatus")
    val appUpdateStatus: String = ""
)
