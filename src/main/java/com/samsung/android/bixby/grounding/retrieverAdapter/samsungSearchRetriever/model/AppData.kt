package com.samsung.android.bixby.grounding.retrieverAdapter.samsungSearchRetriever.model

import androidx.annotation.Keep

import errors.AppError

/**
 * Pairs one domain with the list of entries that belong to it.
 */
data class AppData(@Keep val data: List<AppError>,
                   @Keep val domain: String)
