/*
 * Pairs a place name with an address, both private strings.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

import androidx.annotation.Keep

data class Where(
    @Keep
    private var name: String,
    @Keep
    private var address: String
)
