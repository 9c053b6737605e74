/*
 * Pairs a result string with optional entity context, and toString serializes the whole object to
 * JSON with Gson.
 */
package com.samsung.android.bixby.agent.context

import com.google.gson.Gson

data class ContextResult(
    var result: String,
    var context: EntityContext?
) {
    override fun toString(): String {
        val jsonPayload = Gson()
        return jsonPayload.toJson(this)
    }
}
