/*
 * Groups one event's time span, what and where lists, person, type and source list, all as private
 * properties.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

import androidx.annotation.Keep

data class Event(
    @Keep
    private var `when`: When,
    @Keep
    private var whats: List<What>,
    @Keep
    private var wheres: List<Where>,
    @Keep
    private var who: Who,
    @Keep
    private var eventType: EventType,
    @Keep
    private var dataSources: List<DataSource>
)
