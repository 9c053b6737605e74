/*
 * Gson-mapped pair of a device id and a service id, both nullable and empty by default.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class ChangeSettings(
        @SerializedName("deviceId")
        val deviceId: String? = "",
        @SerializedName("serviceId")
        val serviceId: String? = ""
)
