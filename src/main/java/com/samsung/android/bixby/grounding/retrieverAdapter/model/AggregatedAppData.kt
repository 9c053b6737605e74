/*
 * Pairs the app results from the search retriever with a list of Event records; both lists are
 * private, nullable and default to null.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.model

import androidx.annotation.Keep

import com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model.Event
import com.samsung.android.bixby.grounding.retrieverAdapter.samsungSearchRetriever.model.AppData

data class AggregatedAppData(@Keep private var appData: List<AppData>? = null,
                             @Keep private var harborData: List<Event>? = null)
