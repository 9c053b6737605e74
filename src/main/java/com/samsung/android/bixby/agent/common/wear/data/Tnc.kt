/*
 * Wraps a uri string that Gson maps under the key uri.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class Tnc(
    @SerializedName("uri")
    val uri: String = ""
){
    /**
     * Declared in the body, so data-class equals and copy ignore it; it is always true.
     */
    @SerializedName("fromWatch")
    val fromWatch: Boolean = true
}
