package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

/**
 * The kind of a data-harbor event, as queried through HarborParam: the retriever's calendar and
 * message events.
 */
enum class EventType {
    CALENDAR,
    MESSAGE
}
