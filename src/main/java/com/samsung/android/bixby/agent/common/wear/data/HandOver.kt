/*
 * Gson-mapped handover payload carrying a URI string.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class HandOver(
    @SerializedName("uri")
    val uri: String = ""
) {
    /**
     * Declared outside the constructor, so it always starts true and is left out of equals,
     * hashCode, toString and copy.
     */
    @SerializedName("fromWatch")
    val fromWatch: Boolean = true
}
