/*
 * Holds a list of raw Gson JSON objects grouped under one domain string; @Keep stops code
 * shrinking from removing the fields.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.samsungSearchRetriever.model

import androidx.annotation.Keep

import com.google.gson.JsonObject

data class AppData(@Keep val data: List<JsonObject>,
                   @Keep val domain: String)
