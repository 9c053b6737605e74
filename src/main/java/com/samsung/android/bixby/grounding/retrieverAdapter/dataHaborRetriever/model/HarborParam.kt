/*
 * Read-only query parameters: keywords, an operation string, event types, a start and end time,
 * and a result limit.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

import androidx.annotation.Keep

data class HarborParam(
    @Keep
    val keywords: List<String>,
    @Keep
    val operation: String,
    @Keep
    val eventTypes: Set<EventType>,
    @Keep
    val startTime: Long,
    @Keep
    val endTime: Long,
    @Keep
    val limit: Int
)
