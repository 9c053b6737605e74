/*
 * Holds one event's title, start and end date-time and place as text. Each field is optional and
 * defaults to null, and each carries a JsonName key matching its own property name.
 */
package com.samsung.android.bixby.agent.ondevicecontextretriever.llmscreencontext.model

import androidx.annotation.Keep
import app.json.JsonName

data class Event(
    @field:JsonName("title")
    @Keep
    val title: String? = null,
    @field:JsonName("startDateTime")
    @Keep
    val startDateTime: String? = null,
    @field:JsonName("endDateTime")
    @Keep
    val endDateTime: String? = null,
    @field:JsonName("place")
    @Keep
    val place: String? = null,
)
