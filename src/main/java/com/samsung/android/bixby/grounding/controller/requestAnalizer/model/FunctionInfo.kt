/*
 * Pairs a function with its slots and keeps the type definitions as an unparsed Gson JsonArray.
 */
package com.samsung.android.bixby.grounding.controller.requestAnalizer.model

import androidx.annotation.Keep
import com.google.gson.JsonArray

data class FunctionInfo(
    @Keep
    val function: BixbyFunction,
    @Keep
    val slots: List<Slot>,
    @Keep
    val typeDefinitions: JsonArray
)
