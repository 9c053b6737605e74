/*
 * Wraps the list of events returned by the data harbor retriever.
 */
package com.samsung.android.bixby.grounding.controller.model

import androidx.annotation.Keep
import com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model.Event

data class DataHarborResult(@Keep private val events: List<Event>)
