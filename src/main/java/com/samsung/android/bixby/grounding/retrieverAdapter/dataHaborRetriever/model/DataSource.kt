/*
 * Pairs a package name with a reference string, both kept as private mutable properties.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

import androidx.annotation.Keep

data class DataSource(
    @Keep
    private var packageName: String,
    @Keep
    private var reference: String
)
