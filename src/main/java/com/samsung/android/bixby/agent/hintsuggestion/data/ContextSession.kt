package com.samsung.android.bixby.agent.hintsuggestion.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.rubin.sdk.common.TpoContext

data class ContextSession(
    val id: Int,
    val contextList: List<TpoContext>,
    val timestamp: Long
) {

    // Converts the context list to and from its JSON form.
    class Converters {

        fun fromString(string: String): List<TpoContext> {
            // An anonymous TypeToken keeps the element type past erasure; otherwise Gson yields
            // maps instead of TpoContext objects.
            return Gson().fromJson(string, object : TypeToken<List<TpoContext>>() {}.type)
        }

        fun toString(contextList: List<TpoContext>): String {
            return Gson().toJson(contextList)
        }
    }
}
