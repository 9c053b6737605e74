/*
 * Pairs a title with a category, both private mutable strings.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

import androidx.annotation.Keep

data class What(
    @Keep
    private var title: String,
    @Keep
    private var category: String
)
