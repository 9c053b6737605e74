package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

import androidx.annotation.Keep

/**
 * The people of a data-harbor event: its attendees and its contributors.
 */
data class Who(
    @Keep
    private var attendees: List<PersonInfo>,
    @Keep
    private var contributors: List<PersonInfo>
)
