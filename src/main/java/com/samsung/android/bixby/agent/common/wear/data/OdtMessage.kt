/*
 * Holds a Gson-mapped message with a service id, command, revision id, host and type, and copies
 * those fields into an Android Bundle.
 */
package com.samsung.android.bixby.agent.common.wear.data

import android.os.Bundle
import com.google.gson.annotations.SerializedName

data class OdtMessage(
    @SerializedName("from")
    val serviceId: String? = "",
    val command: String? = "",
    val revisionId: String? = "",
    val cesHost: String? = "",
    val type: String? = ""
) {
    /**
     * Bundle keys match the JSON names, so serviceId goes under "from"; a null field is stored as
     * a null entry rather than skipped.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("from", serviceId)
        putString("command", command)
        putString("revisionId", revisionId)
        putString("cesHost", cesHost)
        putString("type", type)
    }
}
