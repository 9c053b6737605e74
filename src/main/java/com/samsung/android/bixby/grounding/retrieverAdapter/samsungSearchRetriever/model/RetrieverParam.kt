/*
 * Bundles the query for a retriever call: optional app names, keywords, an operation named
 * "operator" through JsonName, a timeFrom to timeTo range, and a result limit.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.samsungSearchRetriever.model

import androidx.annotation.Keep

import app.json.JsonName

data class RetrieverParam(@Keep val appName: List<String>?,
                          @Keep val keywords: ArrayList<String>,
                          @field:JsonName("operator") @Keep val operation: String,
                          @Keep val timeFrom: Long,
                          @Keep val timeTo: Long,
                          @Keep val limit: Int)
