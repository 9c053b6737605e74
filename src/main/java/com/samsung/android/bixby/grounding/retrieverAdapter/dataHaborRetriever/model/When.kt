/*
 * Holds a start and end time as private Long values.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

import androidx.annotation.Keep

data class When(
    @Keep
    private var startTime: Long,
    @Keep
    private var endTime: Long
)
