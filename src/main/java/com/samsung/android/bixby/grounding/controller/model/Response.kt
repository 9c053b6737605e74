/*
 * Response carrying the utterance, a callback flag, the chosen function and slots, and optional
 * client search results. Function and slots have no defaults and must be given.
 */
package com.samsung.android.bixby.grounding.controller.model

import androidx.annotation.Keep
import com.samsung.android.bixby.grounding.controller.requestAnalizer.model.BixbyFunction
import com.samsung.android.bixby.grounding.controller.requestAnalizer.model.Slot

data class Response(@Keep private var utterance: String? = null,
    @Keep private var isCallBack: Boolean = false,
    @Keep private var function: BixbyFunction,
    @Keep private var slots: List<Slot>,
    @Keep private var clientSearchResult: ClientSearchResult? = null
)
