/*
 * Holds one OGS result: the matched function, its slots and its function info, each nullable, plus
 * core types as a Gson JsonArray that must not be null.
 */
package com.samsung.android.bixby.grounding.controller.model

import androidx.annotation.Keep
import com.samsung.android.bixby.grounding.controller.requestAnalizer.model.BixbyFunction
import com.samsung.android.bixby.grounding.controller.requestAnalizer.model.FunctionInfo
import com.samsung.android.bixby.grounding.controller.requestAnalizer.model.Slot
import com.google.gson.JsonArray

data class OgsResult(@Keep private val function: BixbyFunction?,
    @Keep private val slots: List<Slot>?,
    @Keep private val functionInfo: FunctionInfo?,
    @Keep private val coreTypes: JsonArray
)
