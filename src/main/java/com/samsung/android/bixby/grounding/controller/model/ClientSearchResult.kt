/*
 * Groups the grounding results from the OGS, Samsung search and data harbor sources into one
 * value. Only the OGS result may be null.
 */
package com.samsung.android.bixby.grounding.controller.model

import androidx.annotation.Keep
import com.samsung.android.bixby.grounding.retrieverAdapter.samsungSearchRetriever.model.AppData

data class ClientSearchResult(@Keep private val ogsResult: OgsResult?,
    @Keep private val samsungSearchResult: List<AppData>,
    @Keep private val dataHarborResult: DataHarborResult
)
