package com.samsung.android.bixby.agent.hintsuggestion.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.common.context.model.TpoSituation

data class ContextSession(
    val id: Int,
    val contextList: List<TpoSituation>,
    val timestamp: Long
) {

    // Converts the context list to and from its JSON form.
    class Converters {

        fun fromString(string: String): List<TpoSituation> {
            // An anonymous TypeToken keeps the element type past erasure; otherwise Gson yields
            // maps instead of TpoSituation values.
            return Gson().fromJson(string, object : TypeToken<List<TpoSituation>>() {}.type)
        }

        fun toString(contextList: List<TpoSituation>): String {
            return Gson().toJson(contextList)
        }
    }
}
